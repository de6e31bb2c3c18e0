/*
 * Shows the first-run guide, with one page and one indicator dot for each image in the
 * welcome_imags array resource. initData inflates every page up front into pageViews,
 * GuidePageAdapter hands those views to the ViewPager by position, and GuidePageChangeListener
 * recolors the dots in imageViews as the page changes. Only the last page shows a text button,
 * which stores false under the "guide" key, opens the Main route and finishes this activity. The
 * inflater is created in setupActivityComponent and used by initData, so that call has to come
 * first.
 */
package com.valvatia.louyi.mvp.ui.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.di.component.DaggerWelcomeGuideComponent;
import com.valvatia.louyi.di.module.WelcomeGuideModule;
import com.valvatia.louyi.mvp.contract.WelcomeGuideContract;
import com.valvatia.louyi.mvp.presenter.WelcomeGuidePresenter;
import com.valvatia.louyi.mvp.ui.widget.ViewPagerFixed;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.ArrayList;

/**
 * @Description:用来设置引导页
 */

@Router("WelcomeGuide")
public class WelcomeGuideActivity extends BaseActivity<WelcomeGuidePresenter> implements WelcomeGuideContract.View {

    /**
     * One dot per page, at the same index as in pageViews; the selected page's dot is red and the
     * others are grey.
     */
    private ImageView[] imageViews;
    private ArrayList<View> pageViews;
    @BindView(R.id.guidePages)
    ViewPagerFixed guidpages;
    @BindView(R.id.viewGroup)
    LinearLayout viewgroup;
    private LayoutInflater inflater;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        inflater = LayoutInflater.from(this);

        DaggerWelcomeGuideComponent
                .builder()
                .appComponent(appComponent)
                .welcomeGuideModule(new WelcomeGuideModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.welcom_guide_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        final TypedArray guide_image_array = getResources().obtainTypedArray(R.array.welcome_imags);
        // The page count equals the array length: 3 images give 3 pages and 3 dots, with the
        // button only on index 2. An empty array gives no pages and no dots.
        int length=guide_image_array.length();
        pageViews = new ArrayList<>(length);
        imageViews = new ImageView[length];
        for (int i=0;i<length;i++){
            // Inflated with a null parent; the adapter attaches the view to the pager later.
            final View view = inflater.inflate(R.layout.welcom_guide_item, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.guide_image);
            final TextView open_main_activity = (TextView) view.findViewById(R.id.tx_welcom);
            // getResourceId returns the fallback 0 when the entry is not a resource.
            imageView.setImageResource(guide_image_array.getResourceId(i, 0));
            pageViews.add(view);
            // With a single image, the first page is also the last one, so it gets the button.
            if (i==length-1){
                open_main_activity.setVisibility(View.VISIBLE);
                open_main_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores false under "guide", opens the "Main" route and closes the guide,
                        // so back from Main does not return to it.
                        DataHelper.SetBooleanSF(WelcomeGuideActivity.this, "guide", false);
                        Routers.open(WelcomeGuideActivity.this, CommentUtils.UriParas("Main"));
                        killMyself();
                    }
                });
            }else {
                open_main_activity.setVisibility(View.GONE);
            }
            ImageView dotView = new ImageView(this);
            // These sizes are raw pixels, not dp: 15 by 15 dots, each with a 20 pixel left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(20, 0, 0, 0);
            dotView.setLayoutParams(params);
            imageViews[i] = dotView;
            // Page 0 is shown first, so its dot starts red to match.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.msg_redpoint_bg);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.msg_greypoint_bg);
            }
            viewgroup.addView(imageViews[i]);
        }
        guidpages.setAdapter(new GuidePageAdapter());
        guidpages.setOnPageChangeListener(new GuidePageChangeListener());
        // Recycled only after the loop, because every getResourceId call needs the array still
        // open.
        guide_image_array.recycle();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Serves the views built in initData and creates none; the key object for each page is its own
     * view.
     */
    public class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the view itself as the key.
            return (view == object);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Takes the view off the pager but keeps it in pageViews, so instantiateItem can add the
         * same view back later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewGroup) container).removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewGroup) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        /**
         * Returns no saved state, and restoreState ignores whatever it is given.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

    }

    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }


        @Override
        public void onPageSelected(int position) {
            // The selected dot ends red and every other dot ends grey; selecting position 1 of 3
            // leaves dot 1 red and dots 0 and 2 grey.
            int length = imageViews.length;
            for (int i = 0; i < length; i++) {
                imageViews[position].setBackgroundResource(R.drawable.msg_redpoint_bg);
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.drawable.msg_greypoint_bg);
                }
            }
        }
    }

}
