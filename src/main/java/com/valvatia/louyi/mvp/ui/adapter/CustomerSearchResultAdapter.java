/*
 * Shows customer search results in the same row layout as the main customer list, but each
 * CustomerSearchResultHolder is built from its view alone. Letter navigation works as a two-step
 * pair: initSections builds the key-to-position map after the results are loaded, and
 * getLetterPosition reads it, so the map exists only after the first initSections call.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.PinyinUtils;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoEntity;
import com.valvatia.louyi.mvp.ui.holder.CustomerSearchResultHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.HashMap;
import java.util.List;

public class CustomerSearchResultAdapter extends DefaultAdapter<CustomerInfoEntity> {
    private String[] sections;
    private HashMap<String, Integer> letterIndexes;

    public CustomerSearchResultAdapter(List<CustomerInfoEntity> infos) {
        super(infos);
    }


    // Records the first position of each initial letter in the list
    public void initSections() {
        int size = mInfos.size();
        letterIndexes = new HashMap<>();
        sections = new String[size];
        for (int i = 0; i < mInfos.size(); i++) {
            String currentStr = PinyinUtils.getFirstLetter(mInfos.get(i).getInitial());
            // The previous item's key is what decides whether a new section starts, and item 0
            // compares with an empty string instead.
            String previewStr = (i - 1) >= 0 ? PinyinUtils.getFirstLetter(mInfos.get(i - 1).getInitial()) : "";
            // Only the first item of each run of equal keys is recorded, e.g. keys M, M, M, W map
            // M→0 and W→3. If a key comes back after a different one, put overwrites its earlier
            // position with the later one.
            if (!TextUtils.equals(currentStr, previewStr)) {
                letterIndexes.put(currentStr, i);
                sections[i] = currentStr;
            }
        }
    }

    /**
     * A key with no entry gives -1 rather than a position.
     */
    public int getLetterPosition(String searchText) {
        Integer index = letterIndexes.get(searchText);
        if (index == null)
            return -1;
        return index;
    }

    @Override
    public BaseHolder<CustomerInfoEntity> getHolder(View v, int viewType) {
        return new CustomerSearchResultHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_customer_item_layout;
    }
}
