/*
 * Orders StateEntity items by collating their states as decimal strings. Ordering is text-like, so
 * state 10 sorts before 9.
 */
package com.valvatia.louyi.common.utils;

import com.valvatia.louyi.mvp.model.entity.StateEntity;

import java.text.Collator;
import java.util.Comparator;

/**
 * 描述：按状态比较客户列表信息
 */
public class StateEntityComparator implements Comparator<StateEntity> {
    @Override
    public int compare(StateEntity dto1, StateEntity dto2) {
        int state1 = dto1.getState();
        int state2 = dto2.getState();
        Collator collator = Collator.getInstance();
        return collator.getCollationKey(String.valueOf(state1)).compareTo(
                collator.getCollationKey(String.valueOf(state2)));
    }
}
