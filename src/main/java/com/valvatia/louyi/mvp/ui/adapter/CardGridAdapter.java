/*
 * Drives a photo grid from the shared static list Bimp.tempCardBitmap rather than from the list
 * passed to the constructor, which only getItem reads. The grid has one cell per picked image plus
 * a trailing add-picture cell, unless setShowLaste(false) was called, and it shows no add cell
 * when exactly nine images are held. update runs loading, whose background thread posts messages
 * to a Handler that calls notifyDataSetChanged on the thread that created the adapter. Taps on an
 * image or on its delete badge pass the cell position to whichever listener is set.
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

public class CardGridAdapter extends BaseAdapter {

	private LayoutInflater inflater; // 视图容器

	private Context context; // 上下文

	private OnPhotoDeletedListener onPhotoDeletedListener;

	private OnPhotoClickdListener onPhotoClickdListener;

	/**
	 * When false, the trailing add-picture cell is left out of the count.
	 */
	private boolean isShowLaste = true;

	private List<ImageItem> mResults;

	public CardGridAdapter(Context context,List<ImageItem> mResults) {
		this.context = context;
		this.mResults = mResults;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 刷新数据集
	 */
	public void update() {
		loading();
	}

	public void setShowLaste(boolean showLaste) {
		this.isShowLaste = showLaste;
	}

	@Override
	public int getCount() {
		// Example: 3 images give 4 cells, or 3 cells with the add cell hidden, while exactly 9
		// images give 9 cells, so no add cell appears.
		return (Bimp.tempCardBitmap.size() == 9) ? 9 : (!isShowLaste ? Bimp.tempCardBitmap.size() : Bimp.tempCardBitmap.size() + 1);
	}

	@Override
	public Object getItem(int position) {
		return mResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final CardGridAdapter.ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gridview_small_layout, null);
			holder = new CardGridAdapter.ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.im_del = (ImageView) convertView.findViewById(R.id.im_del);
			convertView.setTag(holder);
		} else {
			holder = (CardGridAdapter.ViewHolder) convertView.getTag();
		}

		// The cell just past the last image is the add-picture cell, which shows the picker icon
		// and never the delete badge.
		if (position == Bimp.tempCardBitmap.size()) {
			Glide.with(context).load(R.mipmap.get_pic).into(holder.image);
			if (position == 9) {
				holder.image.setVisibility(View.GONE);
			}
			holder.im_del.setVisibility(View.GONE);
		} else {
			Glide.with(context).load(Bimp.tempCardBitmap.get(position).getImagePath()).placeholder(R.mipmap.get_pic).into(holder.image);
			holder.im_del.setVisibility(View.GONE);
			// Listeners are rebuilt on every bind because a recycled view may now show a different
			// position.
			holder.im_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onPhotoDeletedListener != null) {
						onPhotoDeletedListener.onPhotoDeleted(position);
					}
				}
			});
		}
		// Bound on every cell, including the add cell, so a listener tells an add tap from a photo
		// tap by comparing position with the image count.
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onPhotoClickdListener != null) {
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
	 * Created with the adapter, so handleMessage runs on that thread's looper and only a message
	 * with what == 1 triggers a refresh.
	 */
	Handler handler = new Handler() {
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

	/**
	 * A background thread steps Bimp.max up to the current image count. Each step posts a refresh
	 * message, and one more is posted when they match or max is already past it (photos removed).
	 */
	public void loading() {
		// Example: with max at 2 and 5 images, the thread raises max three times with one refresh
		// each, then posts a fourth refresh and exits.
		new Thread(new Runnable() {
			public void run() {
				while (true) {
					if (Bimp.max >= Bimp.tempCardBitmap.size()) {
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

	public void setOnPhotoDeletedListener(OnPhotoDeletedListener onPhotoDeletedListener) {
		this.onPhotoDeletedListener = onPhotoDeletedListener;
	}

	public void setOnPhotoClickdListener(OnPhotoClickdListener onPhotoClickdListener) {
		this.onPhotoClickdListener = onPhotoClickdListener;
	}

	public interface OnPhotoClickdListener{
		void onPhotoClick(int position,ImageView imageView);
	}

	public interface OnPhotoDeletedListener{
		void onPhotoDeleted(int position);
	}



}
