/*
 * Serializable page of message records with a paging marker; hasNext is an int rather than a
 * boolean, and the class does not interpret its value.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class MessageAllEntity implements Serializable {
    private List<MessageEntity> messageInfos;
    private int hasNext;

    public List<MessageEntity> getMessageInfos() {
        return messageInfos;
    }

    public void setMessageInfos(List<MessageEntity> messageInfos) {
        this.messageInfos = messageInfos;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }
}
