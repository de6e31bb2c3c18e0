/*
 * Abstract adapter for the rows of a drop-down filter list over a caller-supplied list. getView
 * inflates a row or reuses one, keeping a ViewHolder in the row's tag. It then lets the subclass's
 * setDate fill the text and finally sets the text colour: menu_checked for the position given to
 * setCheckItem, menu_normal for the rest. checkItemPosition starts at -1, so no row is highlighted
 * until setCheckItem is called.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvatia.louyi.R;

import java.util.List;

/**
 * Rows of a drop-down filter list. Subclasses put the text of an entry into the row in setDate;
 * the row chosen with setCheckItem is drawn in the highlight colour.
 */
public abstract class ListDropDownAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    /**
     * -1 matches no position. Any out-of-range value behaves the same way.
     */
    private int checkItemPosition = -1;

    public ListDropDownAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Redraws every row, so the previous highlight is cleared along with the new one being
        // drawn.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The holder stored in the tag lets reused rows skip the findViewById lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setDate(position, viewHolder, list.get(position));
        // The colour is set on every call and after setDate. This way a reused row never keeps the
        // highlight from its last position, and a colour set in setDate is overwritten.
        viewHolder.mText.setTextColor(ContextCompat.getColor(context,
                position == checkItemPosition ? R.color.menu_checked : R.color.menu_normal));
        return convertView;
    }

    public abstract void setDate(int position, ViewHolder viewHolder, T date);

    public static class ViewHolder {
        public TextView mText;

        ViewHolder(View view) {
            mText = (TextView) view.findViewById(R.id.tx_drop_down);
        }
    }
}
