/*
 * Shows one image full screen and grows it out of the thumbnail's screen rectangle. The caller
 * puts the image address in the "imageulr" extra and the thumbnail's screen position and size in
 * "locationX", "locationY", "width" and "height". The app component's image loader fills the view.
 * A posted task then scales and shifts the view so it starts over the thumbnail, and animates it
 * back to its own place over 300 ms. Tapping the image finishes the activity with no window
 * transition.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.valvatia.louyi.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

/**
 * 查看大图：从缩略图的位置和大小放大到全屏，点击关闭
 */
public class PhotoViewActivity extends BaseActivity {
    private ImageLoader mImageLoader;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_photo_view_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageView photo = (ImageView) findViewById(R.id.photo_view);
        mImageLoader.loadImage(this, GlideImageConfig
                .builder()
                .url(getIntent().getStringExtra("imageulr"))
                .imageView(photo)
                .build());
        int locationX = getIntent().getIntExtra("locationX", 0);
        int locationY = getIntent().getIntExtra("locationY", 0);
        int width = getIntent().getIntExtra("width", 0);
        int height = getIntent().getIntExtra("height", 0);
        // Posted so it runs after layout, when the view's own width and height are known.
        photo.post(() -> {
            // A zero size means either no thumbnail data was passed or the view has no size yet.
            // In that case the image just appears, with no animation.
            if (width == 0 || height == 0 || photo.getWidth() == 0 || photo.getHeight() == 0) {
                return;
            }
            int[] location = new int[2];
            photo.getLocationOnScreen(location);
            // With the pivot at the top-left corner, scale and translation both act on that
            // corner. The thumbnail's corner then lines up exactly with its screen position.
            photo.setPivotX(0);
            photo.setPivotY(0);
            // Example: a 200 px wide thumbnail and a 1000 px wide view give scaleX 0.2.
            photo.setScaleX((float) width / photo.getWidth());
            photo.setScaleY((float) height / photo.getHeight());
            // Moves the corner from the view's screen position to the thumbnail's. Example:
            // thumbnail at x=40 and view at x=0 give a start offset of +40.
            photo.setTranslationX(locationX - location[0]);
            photo.setTranslationY(locationY - location[1]);
            photo.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
        });
        photo.setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resources remove the exit animation, so the page closes at once.
        overridePendingTransition(0, 0);
    }
}
