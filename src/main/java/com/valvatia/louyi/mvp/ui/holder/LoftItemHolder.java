/*
 * Binds one BuildEntity to a building list row: a cover image loaded through the app-wide
 * ImageLoader, hot and bamboo badges, and name, commission, distance, average and address text.
 * The constructor takes the ImageLoader from the AppComponent held by the App object, setData
 * fills every view on each bind, and onRelease cancels the cover load. Each value goes through
 * Observable.just and a subscribe with no scheduler, so the views are set synchronously before
 * setData returns.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.BuildEntity;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import io.reactivex.Observable;

public class LoftItemHolder extends BaseHolder<BuildEntity> {
    @Nullable
    @BindView(R.id.im_buliding)
    ImageView im_buliding;
    @Nullable
    @BindView(R.id.tx_name)
    TextView tx_name;
    @Nullable
    @BindView(R.id.im_is_hot)
    ImageView im_is_hot;
    @Nullable
    @BindView(R.id.im_is_Bamboo)
    ImageView im_is_Bamboo;
    @Nullable
    @BindView(R.id.tx_commission)
    TextView tx_commission;
    @Nullable
    @BindView(R.id.tx_distance)
    TextView tx_distance;
    @Nullable
    @BindView(R.id.tx_average)
    TextView tx_average;
    @Nullable
    @BindView(R.id.tx_addr)
    TextView tx_addr;
    private ImageLoader mImageLoader;//用于加载图片的管理类
    private AppComponent mAppComponent;

    public LoftItemHolder(View itemView) {
        super(itemView);
        // The application context must be an App instance, or this cast throws ClassCastException
        // when the holder is created.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();//拿到AppComponent
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(BuildEntity data, int position) {
        // A null or empty URL skips loading, clears the image a recycled row still shows and
        // shows the build_bg background instead.
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            mImageLoader.loadImage(itemView.getContext(),
                    GlideImageConfig
                            .builder()
                            .url(data.getImgUrl())
                            .imageView(im_buliding)
                            .build());
        }else {
            mImageLoader.clear(mAppComponent.Application(), GlideImageConfig.builder().imageViews(im_buliding).build());
            im_buliding.setBackgroundResource(R.mipmap.build_bg);
        }

        // RxJava 2's Observable.just rejects null with a NullPointerException, so each getter used
        // below must return non-null; a badge shows only when its flag is exactly 1, so 0 or 2
        // both hide it.
        Observable.just(data.getIsHot()).subscribe(it -> {
            im_is_hot.setVisibility(it == 1 ? View.VISIBLE : View.GONE);
        });
        Observable.just(data.getIsBamboo()).subscribe(it -> {
            im_is_Bamboo.setVisibility(it == 1 ? View.VISIBLE : View.GONE);
        });
        Observable.just(data.getName()).subscribe(it -> {
            tx_name.setText(it);
        });
        Observable.just(data.getCommission()).subscribe(it -> {
            // Only the literal placeholder 暂无 gets the 佣: prefix, giving 佣:暂无; any other
            // commission string is shown unchanged.
            if ("暂无".equals(it))
                tx_commission.setText("佣:" + it);
            else tx_commission.setText(it);
        });
        Observable.just(data.getDistance()).subscribe(it -> {
            tx_distance.setText(it);
        });
        Observable.just(data.getAverage()).subscribe(it -> {
            // Concatenating with the empty string turns the average into a String, e.g. 12000
            // becomes "12000", for the average_unit format.
            tx_average.setText(String.format(itemView.getContext().getResources().getString(R.string.average_unit), ""+it));
        });
        Observable.just(data.getAddress()).subscribe(it -> {
            tx_addr.setText(it);
        });
    }

    @Override
    protected void onRelease() {
        // Clearing on release stops a pending load from landing in a view that is about to be
        // reused.
        mImageLoader.clear(mAppComponent.Application(), GlideImageConfig.builder().imageViews(im_buliding).build());
    }
}
