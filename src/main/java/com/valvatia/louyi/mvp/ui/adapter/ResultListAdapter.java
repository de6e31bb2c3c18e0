/*
 * Adapter that shows one text row per CityInfoEntity, with the city name from getCityName.
 * changeData swaps in a new list and refreshes the view. A null list shows no rows, because
 * getCount then returns 0.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.CityInfoEntity;

import java.util.List;

/**
 * Names of the cities that match the city picker's search.
 */
public class ResultListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CityInfoEntity> mCities;

    public ResultListAdapter(Context context, List<CityInfoEntity> cities) {
        mContext = context;
        mCities = cities;
    }

    public void changeData(List<CityInfoEntity> cities) {
        // Keeps the caller's list reference; the rows reflect that list from the next refresh.
        mCities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null counts as empty. Because of this, getView is never asked for a position it cannot
        // get from mCities.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityInfoEntity getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no row to reuse. The text view is looked up on every
            // call, since no holder is kept.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_city, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tx_result_city)).setText(getItem(position).getCityName());
        return convertView;
    }
}
