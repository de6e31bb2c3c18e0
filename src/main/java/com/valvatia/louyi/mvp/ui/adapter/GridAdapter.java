/*
 * Shows the photos held in the shared Bimp.tempSelectBitmap list as a grid, with one add-picture
 * cell while fewer than nine are chosen. Cell count and images come from Bimp, while the list
 * given to the constructor is read only by getItem. Taps on a picture or its delete icon are
 * passed by position to two optional listeners. loading runs a background thread that raises
 * Bimp.max and posts messages to handler, which calls notifyDataSetChanged on the thread that
 * created the adapter.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.Bimp;
import com.valvatia.louyi.mvp.model.entity.ImageItem;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    /**
     * When true, pictures show their delete icon and the add-picture cell is visible.
     */
    private boolean isShowDel;
    private List<ImageItem> mResults;
    private Context context;
    private LayoutInflater inflater;
    private OnPhotoDeletedListener onPhotoDeletedListener;
    private OnPhotoClickdListener onPhotoClickdListener;

    public interface OnPhotoDeletedListener {
        void onPhotoDeleted(int position);
    }
    public interface OnPhotoClickdListener{
        void onPhotoClick(int position,ImageView view);
    }

    public GridAdapter(Context context, List<ImageItem> results) {
        this.context = context;
        this.mResults = results;
        inflater = LayoutInflater.from(context);
    }

    public void update() {
        loading();
    }

    public void setShowDel(boolean showDel) {
        isShowDel = showDel;
    }

    // One extra cell for the "add picture" button until 9 pictures are selected
    public int getCount() {
        // Example: 5 selected give 6 cells (5 pictures plus the add cell), while 9 selected give
        // exactly 9.
        return (Bimp.tempSelectBitmap.size() == 9) ? 9 : (Bimp.tempSelectBitmap.size() + 1);
    }

    public Object getItem(int position) {
        return mResults.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {

            // Inflated with no parent. The holder is kept in the view's tag so a recycled row
            // skips the findViewById lookups.
            convertView = inflater.inflate(R.layout.item_gridview_layout, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.imageView1);
            holder.im_del = (ImageView) convertView.findViewById(R.id.im_del);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cell just past the last selected picture is the add-picture cell. It is hidden while
        // deletion mode is off and never gets a delete icon; a recycled cell is shown again first.
        holder.image.setVisibility(View.VISIBLE);
        if (position == Bimp.tempSelectBitmap.size()) {
            Glide.with(context).load(R.mipmap.get_pic).into(holder.image);
            if (position == 9 || !isShowDel) {
                holder.image.setVisibility(View.GONE);
            }
            holder.im_del.setVisibility(View.GONE);
        } else {
            // Picture cells load the path of the matching Bimp entry, and the add-picture icon
            // stands in while the image loads.
            Glide.with(context).load(Bimp.tempSelectBitmap.get(position).getImagePath()).placeholder(R.mipmap.get_pic).into(holder.image);
            if (isShowDel) {
                holder.im_del.setVisibility(View.VISIBLE);
            } else {
                holder.im_del.setVisibility(View.GONE);
            }
            // The listener is set again on every bind so it reports this bind's position, not the
            // one the recycled view last held.
            holder.im_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPhotoDeletedListener != null) {
                        onPhotoDeletedListener.onPhotoDeleted(position);
                    }
                }
            });

        }

        // The add-picture cell gets this handler too, so tapping it reports position equal to the
        // selection size, one past the last picture.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoClickdListener != null){
                    onPhotoClickdListener.onPhotoClick(position,holder.image);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public ImageView im_del;
    }

    /**
     * A Handler built with no Looper uses the creating thread's Looper, so messages posted from
     * loading's thread refresh the grid there. Only what = 1 triggers a refresh.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    // Advances Bimp.max to the selection size, asking for a refresh at each step
    public void loading() {

        // Runs off the main thread and posts a message per step. If max is 2 and 4 are selected,
        // max goes to 3 and then 4, and three refreshes are posted. A max already past the size
        // (photos removed) posts one refresh.
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    // Each pass posts one refresh, and the loop ends on the first pass where max
                    // has reached or passed the size.
                    if (Bimp.max >= Bimp.tempSelectBitmap.size()) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        break;
                    } else {
                        Bimp.max += 1;
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
            }
        }).start();
    }

    /**
     * Either listener may stay null; the matching taps are then ignored.
     */
    public void setOnPhotoDeletedListener(OnPhotoDeletedListener listener) {
        this.onPhotoDeletedListener = listener;
    }
    public void setOnPhotoClickdListener(OnPhotoClickdListener listener){
        this.onPhotoClickdListener = listener;
    }
}
