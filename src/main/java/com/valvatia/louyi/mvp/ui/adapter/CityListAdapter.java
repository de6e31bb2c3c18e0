/*
 * Builds a flat, letter-sectioned city list for a ListView once, in the constructor, from data
 * that DataUtils reads through the given Gson. Row 0 is a header entry, followed by the hot cities
 * with their initial forced to "0", then every city of every group. The same pass records in
 * letterIndexes the first row of each run of equal first letters, and getLetterPosition uses it to
 * jump to that row. getView shows the header text for row 0 and, on other rows, the city name with
 * a letter band only where the letter differs from the row above; taps report the city name.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.PinyinUtils;
import com.valvatia.louyi.mvp.model.entity.CityEntity;
import com.valvatia.louyi.mvp.model.entity.CityInfoEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {


    /**
     * Two view types: 0 for the header row and 1 for every city row.
     */
    private static final int VIEW_TYPE_COUNT = 2;
    private Context mContext;
    private LayoutInflater inflater;
    private OnCityClickListener onCityClickListener;
    /**
     * 城市对象集合
     */
    private List<CityInfoEntity> mCities;
    /**
     * 热点 城市
     */
    private List<CityInfoEntity> hotCitys;
    /**
     * 全部所有的城市对象
     */
    private List<CityInfoEntity> allCitys;
    /**
     * 存放每个首字母在listview中的位置。 name key
     */
    private HashMap<String, Integer> letterIndexes;
    private String[] sections;        //每个分组首字母

    private Gson mGson;

    public CityListAdapter(Context context,Gson gson) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // The fields are still null here, so these checks always create new lists, and hotCitys is
        // then replaced by the DataUtils result.
        if (mCities == null) {
            mCities = new ArrayList<>();
        }
        if (hotCitys == null) {
            hotCitys = new ArrayList<>();
        }
        if (allCitys == null) {
            allCitys = new ArrayList<>();
        }
        List<CityEntity> cities = DataUtils.getCityData(gson);
        hotCitys = DataUtils.getHotsCityData(gson);
        // Both are null while the city list is not cached yet; the list then holds the header alone.
        if (cities == null) cities = new ArrayList<>();
        if (hotCitys == null) hotCitys = new ArrayList<>();
        allCitys.clear();
        mCities.clear();
        // Flattens the groups in the order DataUtils returns them; nothing is sorted here, so the
        // letter runs found below depend on that order.
        for (CityEntity cityEntity : cities) {
            allCitys.addAll(cityEntity.getCity());
        }
        for (CityInfoEntity cityInfo : hotCitys) {
            cityInfo.setInitial("0");                         //热点城市的首字母为0
        }

        // The header's initial "0" equals the one forced on the hot cities, so header and hot
        // cities form a single run and no letter band appears above any hot city.
        mCities.add(0, new CityInfoEntity("热门城市", "0"));
        mCities.addAll(hotCitys);
        mCities.addAll(allCitys);

        int len = mCities.size();
        letterIndexes = new HashMap<String, Integer>();
        // One slot per row; only rows that start a new letter get a value, and the rest stay null.
        sections = new String[len];
        for (int i = 0; i < len; i++) {
            //当前汉语拼音首字母
            String currentLetter = PinyinUtils.getFirstLetter(mCities.get(i).getInitial());
            //上个首字母，如果不存在为空
            String previousLetter = i >= 1 ? PinyinUtils.getFirstLetter(mCities.get(i - 1).getInitial()) : "";
            // Example: initials 0,0,A,A,B on rows 0 to 4 store getFirstLetter's result for 0 at
            // row 0, for A at row 2 and for B at row 4; a letter that returns after another run
            // overwrites its earlier row.
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                letterIndexes.put(currentLetter, i);
                sections[i] = currentLetter;
            }
        }
    }

    /**
     * @param letter 首字母
     */
    public int getLetterPosition(String letter) {
        // The key "热" is swapped for the full header label before the lookup; any key not in
        // letterIndexes gives -1.
        if ("热".equals(letter)){
            letter="热门城市";
        }
        Integer index = letterIndexes.get(letter);
        return index == null ? -1 : index;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for row 0 and 1 for all later rows, matching VIEW_TYPE_COUNT; because the two
        // types are recycled separately, a header view whose parts are hidden never comes back as
        // a city row.
        return position >= 1 ? 1 : position;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityInfoEntity getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
            holder = new CityViewHolder();
            holder.rl_letter = (RelativeLayout) convertView.findViewById(R.id.Rl_item_city_listview_letter);
            holder.rl_name = (RelativeLayout) convertView.findViewById(R.id.rl_item_city_listview_name);
            holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        if (position == 0) {
            holder.name.setVisibility(View.GONE);
            holder.letter.setText(mCities.get(position).getCityName());
            holder.rl_name.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);

        } else if (position >= 1) {

            // Copied into a final local so the listener made for this bind reports this row's
            // name.
            final String city = mCities.get(position).getCityName();
            holder.name.setText(city);
            holder.rl_name.setVisibility(View.VISIBLE);
            String currentStr = PinyinUtils.getFirstLetter(mCities.get(position).getInitial());
            // position is at least 1 here, so a previous row always exists, and row 1 is compared
            // with the header.
            String previewStr = (position >= 1) ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getInitial()) : "";
            // A letter band shows only above the first row of each letter run, matching the run
            // detection in the constructor; the divider line shows on every city row.
            if (!TextUtils.equals(currentStr, previewStr)) {
                holder.rl_letter.setVisibility(View.VISIBLE);
                holder.letter.setText(currentStr);
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.rl_letter.setVisibility(View.GONE);
                holder.line.setVisibility(View.VISIBLE);
            }
            holder.rl_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCityClickListener!=null){
                        onCityClickListener.onCityClick(city);
                    }
                }
            });
        }
        return convertView;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener{
        void onCityClick(String cityName);
    }


    public static class CityViewHolder {
        RelativeLayout rl_letter;
        RelativeLayout rl_name;
        TextView letter;
        TextView name;
        View line;
    }
}
