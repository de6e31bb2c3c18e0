/*
 * Backs a plain ListView with adviser records, one row per record, showing a position label, the
 * name and the mobile number. Rows are recycled through a ResultViewHolder stored as the view's
 * tag, so the findViewById lookups run only when a row is first inflated. A null list counts as an
 * empty one.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.AdviserAllInfoEntity;

import java.util.List;

public class BuildinfoAdversAdapter extends BaseAdapter {

    private List<AdviserAllInfoEntity> entities;
    private Context mContext;

    public BuildinfoAdversAdapter(Context context, List<AdviserAllInfoEntity> entities) {
        this.entities = entities;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, which keeps getView from indexing into it.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public AdviserAllInfoEntity getItem(int position) {
        return entities == null ? null : entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;

        if (convertView == null) {
            // Inflated against parent without attaching, so the layout params from the item XML
            // are kept, and the adapter view does the attaching itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.build_advers_info_item_layout,parent,false);
            holder = new ResultViewHolder();

            holder.tx_position = (TextView) convertView.findViewById(R.id.tx_position);
            holder.tx_name = (TextView) convertView.findViewById(R.id.tx_name);
            holder.tx_tel = (TextView) convertView.findViewById(R.id.tx_tel);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so only the texts below change.
            holder = (ResultViewHolder) convertView.getTag();
        }
        // The colon is appended here, so a position of "Manager" shows as "Manager:".
        holder.tx_position.setText(entities.get(position).getPosition() + ":");
        holder.tx_name.setText(entities.get(position).getName());
        holder.tx_tel.setText(entities.get(position).getMobile());

        return convertView;
    }

    /**
     * Caches the three text views of one row so binding does no view lookups.
     */
    public static class ResultViewHolder {
        TextView tx_position;
        TextView tx_name;
        TextView tx_tel;
    }
}
