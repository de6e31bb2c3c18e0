/*
 * Backs a customer list on the MVPArms DefaultAdapter, pairing each row with a CustomerItemHolder
 * that receives the whole item list along with its view. initSections must run once the list is
 * filled and before any getLetterPosition call, because the letter map that lookup reads is only
 * created there.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.PinyinUtils;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoEntity;
import com.valvatia.louyi.mvp.ui.holder.CustomerItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.HashMap;
import java.util.List;

public class CustomerItemAdapter extends DefaultAdapter<CustomerInfoEntity> {
    private String[] sections;
    private HashMap<String, Integer> letterIndexes;


    public CustomerItemAdapter(List<CustomerInfoEntity> infos) {
        super(infos);
    }

    // Records the first position of each initial letter in the list
    public void initSections() {
        int size = mInfos.size();
        letterIndexes = new HashMap<>();
        sections = new String[size];
        for (int i = 0; i < mInfos.size(); i++) {
            String currentStr = PinyinUtils.getFirstLetter(mInfos.get(i).getInitial());
            // For i = 0 there is no previous item, so the first item's key is compared with an
            // empty string.
            String previewStr = (i - 1) >= 0 ? PinyinUtils.getFirstLetter(mInfos.get(i - 1).getInitial()) : "";
            // A key is stored only where it differs from the one before, so it maps to the start
            // of its run only in a list sorted by key. Example: keys A, A, B, B, C give A→0, B→2,
            // C→4.
            if (!TextUtils.equals(currentStr, previewStr)) {
                letterIndexes.put(currentStr, i);
                sections[i] = currentStr;
            }
        }
    }

    /**
     * Returns the stored start position of a key, or -1 when no item produced it: with the keys
     * above, B gives 2 and Z gives -1.
     */
    public int getLetterPosition(String searchText) {
        Integer index = letterIndexes.get(searchText);
        if (index == null)
            return -1;
        return index;
    }

    @Override
    public BaseHolder<CustomerInfoEntity> getHolder(View v, int viewType) {
        return new CustomerItemHolder(v, mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_customer_item_layout;
    }
}
