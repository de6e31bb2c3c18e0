/*
 * Shows a banner carousel above a paged, pull-to-refresh list of buildings filtered by four
 * drop-down menus: area, classify, average and distance. All requests go through the presenter
 * with one shared SelectInfoParamsEntity: each filter pick writes its id into it and reloads page
 * 1, pull-to-refresh resets it to page 1, and the Paginate callback bumps its page number to load
 * the next page. Paging state lives in isLoadingMore and isLoadAll, which the presenter sets
 * through startLoadMore, endLoadMore and isLoadAll. The filter lists are filled only when a
 * "loftFragment" event-bus message arrives, and each gets a first entry with id 0 that means no
 * filter on that field.
 */
package com.valvatia.louyi.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.base.SpaceItemDecoration;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.di.component.DaggerLoftComponent;
import com.valvatia.louyi.di.module.LoftModule;
import com.valvatia.louyi.mvp.contract.LoftContract;
import com.valvatia.louyi.mvp.model.entity.AreaEntity;
import com.valvatia.louyi.mvp.model.entity.AverageEntity;
import com.valvatia.louyi.mvp.model.entity.BannerEntity;
import com.valvatia.louyi.mvp.model.entity.ClassifyEntity;
import com.valvatia.louyi.mvp.model.entity.DistanceEntity;
import com.valvatia.louyi.mvp.model.entity.SelectInfoParamsEntity;
import com.valvatia.louyi.mvp.presenter.LoftPresenter;
import com.valvatia.louyi.mvp.ui.adapter.AreaAdapter;
import com.valvatia.louyi.mvp.ui.adapter.AverageAdapter;
import com.valvatia.louyi.mvp.ui.adapter.ClassifyAdapter;
import com.valvatia.louyi.mvp.ui.adapter.DistanceAdapter;
import com.valvatia.louyi.mvp.ui.adapter.ListDropDownAdapter;
import com.valvatia.louyi.mvp.ui.widget.DropDownMenu;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.BannerImagerLoder;
import com.paginate.Paginate;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Both the contract view and the swipe-refresh listener; initRecycleView registers it with the
 * SwipeRefreshLayout.
 */
public class LoftFragment extends BaseFragment<LoftPresenter> implements LoftContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Kept index-aligned with urls by updateBanner, so a banner click position can be mapped back
     * to its entity.
     */
    private List<BannerEntity> bannerEntities = new ArrayList<>();
    private List<String> urls = new ArrayList<>();

    private ImageLoader mImageLoader;

    private View view;
    private Gson gson;
    private LayoutInflater inflater;
    private RecyclerView mRecyclerView;
    private RelativeLayout state_layout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Paginate mPaginate;
    /**
     * Answered to Paginate as isLoading(); true between startLoadMore and endLoadMore, which stops
     * a second page request while one is running.
     */
    private boolean isLoadingMore;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Read from application resources when the fragment is constructed; indexes 0 to 3 are the tab
     * titles for the area, classify, average and distance menus, matching the order of popupViews.
     */
    private String headers[] = WEApplication.getContext().getResources()
            .getStringArray(R.array.drop_menu);
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter areaAdapter;
    private ListDropDownAdapter typeAdapter;
    private ListDropDownAdapter priceAdapter;
    private ListDropDownAdapter disticAdapter;
    /**
     * Backing lists shared with the four drop-down adapters; they are cleared and refilled in
     * place so the adapters keep the same list objects.
     */
    private List<AreaEntity> areaEntities = new ArrayList<>();
    private List<ClassifyEntity> classifyEntities = new ArrayList<>();
    private List<AverageEntity> averageEntities = new ArrayList<>();
    private List<DistanceEntity> distanceEntities = new ArrayList<>();
    /**
     * The single request object for every getBuildList call; created in initData, so all listeners
     * that use it run only after that.
     */
    private SelectInfoParamsEntity entity;
    /**
     * Returned to Paginate as hasLoadedAllItems(); reset to false whenever paging restarts at page
     * 1 or a page load begins.
     */
    private boolean isLoadAll = false;

    public static LoftFragment newInstance() {
        return new LoftFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLoftComponent
                .builder()
                .appComponent(appComponent)
                .loftModule(new LoftModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is stored in a field for later use.
        this.inflater = inflater;
        View mainView = inflater.inflate(R.layout.fragment_loft_layout, container, false);
        // The refresh/list layout is inflated without a parent; it becomes the content area of the
        // drop-down menu in initData instead of being part of mainView.
        view = inflater.inflate(R.layout.loft_refreshview_layout, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        state_layout = (RelativeLayout) view.findViewById(R.id.state_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // Runs after mRecyclerView, state_layout and mSwipeRefreshLayout are found, so they are
        // ready if the presenter calls setAdapter during this call.
        mPresenter.initAdapter();
        return mainView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isLoadAll = false;
        Log.e("LoftFragment", "initData");
        // Uses the ImageLoader handed over by setImageLoder; the banner starts with the empty urls
        // list and is filled and started in updateBanner.
        banner.setImageLoader(new BannerImagerLoder(mImageLoader));
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImages(urls);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes bannerEntities directly, relying on it matching the
                // images given to the banner.
                BannerEntity entity = bannerEntities.get(position);

                Routers.open(getContext(), CommentUtils.UriParas("BuildInfo?buildId=" + entity.getBusinessId() + "&from=1"));
            }
        });
        // Asks the presenter for banners; the result comes back through updateBanner.
        mPresenter.getBannerList();
        ListView areaView = new ListView(getContext());
        areaView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 20));
        areaView.setDividerHeight(0);

        areaAdapter = new AreaAdapter(getContext(), areaEntities);
        areaView.setAdapter(areaAdapter);

        ListView typeView = new ListView(getContext());
        typeView.setDividerHeight(0);
        typeAdapter = new ClassifyAdapter(getContext(), classifyEntities);
        typeView.setAdapter(typeAdapter);

        ListView priceView = new ListView(getContext());
        priceView.setDividerHeight(0);
        priceAdapter = new AverageAdapter(getContext(), averageEntities);
        priceView.setAdapter(priceAdapter);

        //init disticView
        ListView disticView = new ListView(getContext());
        disticView.setDividerHeight(0);
        disticAdapter = new DistanceAdapter(getContext(), distanceEntities);
        disticView.setAdapter(disticAdapter);

        areaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                areaAdapter.setCheckItem(position);
                // Position 0 is the "no filter" entry added in onRecevice, so the tab shows its
                // header title again instead of that entry's name; any other pick shows the chosen
                // name.
                mDropDownMenu.setTabText(position == 0 ? headers[0] : areaEntities.get(position).getAreaName());
                mDropDownMenu.closeMenu();
                // Position 0 stores code 0 from that first entry; then selectDate reloads from
                // page 1 with the new filter.
                entity.areaCode = areaEntities.get(position).getAreaCode();
                selectDate();
            }
        });

        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[1] : classifyEntities.get(position).getClassifyName());
                mDropDownMenu.closeMenu();
                entity.classifyId = classifyEntities.get(position).getClassifyId();
                selectDate();
            }
        });

        priceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                priceAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[2] : averageEntities.get(position).getInterval());
                mDropDownMenu.closeMenu();
                entity.averAgeId = averageEntities.get(position).getAverageId();
                selectDate();
            }
        });

        disticView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                disticAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[3] : distanceEntities.get(position).getInterval());
                mDropDownMenu.closeMenu();
                entity.distanceId = distanceEntities.get(position).getDistanceId();
                selectDate();
            }
        });

        // Cleared first so a second initData call does not append another four views.
        popupViews.clear();
        popupViews.add(areaView);
        popupViews.add(typeView);
        popupViews.add(priceView);
        popupViews.add(disticView);


        // Four headers, four popup lists in the same order, and the refresh/list layout as the
        // content shown below the tabs.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);


        // A fresh request object drops any earlier filters; true asks for a full replace rather
        // than an append.
        entity = new SelectInfoParamsEntity();
        isLoadAll = false;
        mPresenter.getBuildList(entity, true);

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // Posting through the main-thread scheduler lets the refresh spinner be switched on even
        // when this is called off the main thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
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

    }


    @Override
    public void updateBanner(List<BannerEntity> banners) {
        // Replaces both lists together so positions stay aligned, then restarts the carousel with
        // the new image urls.
        urls.clear();
        bannerEntities.clear();
        for (BannerEntity bannerEntity : banners) {
            bannerEntities.add(bannerEntity);
            urls.add(bannerEntity.getImgUrl());
        }
        banner.setImages(urls);
        banner.start();
    }

    @Override
    public void setImageLoder(ImageLoader imageLoder) {
        mImageLoader = imageLoder;
    }

    @Override
    public void setGson(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        // Decoration, layout manager and Paginate are attached only after the presenter supplies
        // the adapter, since both depend on it.
        mRecyclerView.setAdapter(adapter);
        initRecycleView(adapter);
        initPaginate();
    }

    @Override
    public void startLoadMore() {
        // A new page load clears isLoadAll; the presenter sets it again through isLoadAll(true)
        // when no more pages remain.
        isLoadingMore = true;
        isLoadAll = false;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void isLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
    }

    @Override
    public void showNodate() {
        // Hides the list behind the empty-state layout; onRefresh, selectDate and the filter
        // update message all show the list again before reloading.
        mRecyclerView.setVisibility(View.GONE);
        state_layout.setVisibility(View.VISIBLE);
    }

    private void initRecycleView(DefaultAdapter adapter) {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, adapter));

        // The swipe listener and a SpaceItemDecoration tied to the adapter are added here, then
        // UiUtils configures the list with a vertical LinearLayoutManager.
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(getContext()));
    }

    private void initPaginate() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before asking for it, with false so the results are
                // appended; for example pageNo 1 becomes 2 and page 2 is requested.
                entity.pageNo = entity.pageNo + 1;
                mPresenter.getBuildList(entity, false);
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public boolean hasLoadedAllItems() {

                // Paginate stops calling onLoadMore while this is true.
                return isLoadAll;
            }
        };
        // Threshold 0 makes Paginate call onLoadMore only when the last item comes into view.
        mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(0).build();
        // Starts with the library's loading row switched off.
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    public void onDestroy() {
        // Adapter holders are released while mRecyclerView is still set; after super, the fields
        // are nulled and banner auto-play is stopped just before the banner reference is dropped.
        DefaultAdapter.releaseAllHolder(mRecyclerView);
        super.onDestroy();
        bannerEntities = null;
        urls = null;
        banner.stopAutoPlay();
        banner = null;
        headers = null;
        mPaginate = null;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 1 with the current filters and clears isLoadAll so
        // paging can start again; true replaces the list.
        mRecyclerView.setVisibility(View.VISIBLE);
        state_layout.setVisibility(View.GONE);
        entity.pageNo = 1;
        isLoadAll = false;

        mPresenter.getBuildList(entity, true);

    }

    /**
     * Receives only event-bus posts tagged "loftFragment", on the main thread, since it touches
     * adapters and views.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "loftFragment")
    private void onRecevice(Message message) {

        switch (message.what) {
            // filter data is ready: rebuild the drop-down lists and reload
            case Constant.LOFT_FRAGMENT_UPDATA_CODE:
                areaEntities.clear();
                // Each list gets a first entry with id 0 at index 0; the click listeners treat
                // position 0 as "no filter" and show the header text for it.
                areaEntities.add(0, new AreaEntity(0, "\u5168\u90e8"));
                areaEntities.addAll(DataUtils.getAreaData(gson));
                areaAdapter.notifyDataSetChanged();
                classifyEntities.clear();
                classifyEntities.add(0, new ClassifyEntity(0, "\u5168\u90e8"));
                classifyEntities.addAll(DataUtils.getClassifyData(gson));
                typeAdapter.notifyDataSetChanged();
                averageEntities.clear();
                averageEntities.add(0, new AverageEntity(0, "\u5168\u90e8"));
                averageEntities.addAll(DataUtils.getAverageData(gson));
                priceAdapter.notifyDataSetChanged();
                distanceEntities.clear();
                distanceEntities.add(0, new DistanceEntity(0, "\u5168\u90e8"));
                distanceEntities.addAll(DataUtils.getDistanceData(gson));
                disticAdapter.notifyDataSetChanged();

                // After the filter data is rebuilt, the request goes back to page 1 and takes the
                // city from WEApplication.currentCity before reloading.
                entity.pageNo = 1;
                entity.city = WEApplication.currentCity;
                mRecyclerView.setVisibility(View.VISIBLE);
                state_layout.setVisibility(View.GONE);
                mPresenter.getBuildList(entity, true);

                break;
        }
    }

    /**
     * Shared by all four filter listeners: show the list, restart from page 1 with the updated
     * entity and replace the current results.
     */
    private void selectDate() {
        mRecyclerView.setVisibility(View.VISIBLE);
        state_layout.setVisibility(View.GONE);
        entity.pageNo = 1;
        mPresenter.getBuildList(entity, true);
    }
}
