/*
 * Drives a list screen of build entries with a banner: it fetches banner data and paged build
 * lists through the contract model and pushes the results to the view. Each request runs on an IO
 * thread and delivers its result on the main thread. The list lives in buildEntities, which
 * initAdapter hands to a new LoftItemAdapter; getBuildList then edits that same list and calls
 * notifyDataSetChanged. Because getBuildList uses mAdapter, initAdapter must run first. Tapping an
 * item opens its detail route when the user is logged in, otherwise the login route.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.LoftContract;
import com.valvatia.louyi.mvp.model.entity.BannerEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildEntity;
import com.valvatia.louyi.mvp.model.entity.BuildListEntity;
import com.valvatia.louyi.mvp.model.entity.SelectInfoParamsEntity;
import com.valvatia.louyi.mvp.ui.adapter.LoftItemAdapter;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class LoftPresenter extends BasePresenter<LoftContract.Model, LoftContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Backing list given to the adapter; a refresh replaces its contents and a load-more appends
     * to it, but this class never assigns a new list object, so the adapter and the presenter keep
     * working on the same one.
     */
    private List<BuildEntity> buildEntities=new ArrayList<>();
    private DefaultAdapter mAdapter;
    /**
     * Build id of the last item in the most recent non-empty page; it holds 1 until the first page
     * arrives.
     */
    private double lastBuildId=1;
    @Inject
    public LoftPresenter(LoftContract.Model model, LoftContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager, Gson gson) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        // The view gets the image loader and Gson during construction, so the view must already be
        // able to accept them when the presenter is built.
        mRootView.setImageLoder(mImageLoader);
        mRootView.setGson(gson);
    }
    public void initAdapter() {
        // Clearing before building a fresh adapter means a re-initialised screen starts empty
        // rather than showing rows from an earlier load.
        buildEntities.clear();
        mAdapter = new LoftItemAdapter(buildEntities);
        mRootView.setAdapter(mAdapter);
    }

    /**
     * 获取BannerList
     * */
    public void getBannerList() {
        // Sends an empty parameter map and forwards the response data to the view unchanged;
        // errors go to the injected RxErrorHandler through ErrorHandleSubscriber.
        mModel.getBannerList(new HashMap<String, String>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<BannerEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<List<BannerEntity>> bannerEntityBaseResult) {
                        mRootView.updateBanner(bannerEntityBaseResult.getData());
                    }
                });
    }
    /**
     *
     * @param entity  query parameters
     * @param pullToRefresh  whether this is a pull-to-refresh
     */

    public void getBuildList(final SelectInfoParamsEntity entity, final boolean pullToRefresh) {
        // The click listener is set again on every call, replacing the previous one, and it reads
        // the clicked item back from the adapter by position.
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                //判断是否登录了
                intoInfo((BuildEntity) mAdapter.getItem(position));
            }
        });
        // Every filter value is sent as text; longitude and latitude are read from the static
        // fields on WEApplication at the moment of the call, not from the entity.
        Map<String , String> params=new HashMap<>();
        params.put("averAgeId",entity.averAgeId+"");
        params.put("distanceId", entity.distanceId+"");
        params.put("classifyId",entity.classifyId+"");
        params.put("areaCode",entity.areaCode+"");
        params.put("lon",""+WEApplication.lon);
        params.put("lat",""+WEApplication.lat);
        params.put("pageNo",entity.pageNo+"");
        params.put("pageSize",entity.pageSize+"");
        params.put("keyword",entity.keyword+"");
        params.put("city",entity.city+"");
        // The first subscribeOn puts the request on the IO scheduler; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback onto the main thread so it
        // can touch the view. RetryWithDelay(3, 2) resubscribes a failed request up to 3 times, 2
        // seconds apart. Because it sits above doOnSubscribe, the loading indicator starts once
        // per call, not once per retry.
        mModel.getBuildList(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // A refresh shows the full loading state and a load-more shows only the
                        // load-more indicator; doAfterTerminate below undoes whichever one was
                        // chosen, after either success or error.
                        if (pullToRefresh)mRootView.showLoading();
                        else mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (pullToRefresh)mRootView.hideLoading();
                        else mRootView.endLoadMore();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<BuildListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<BuildListEntity> result) {
                        // Example: a refresh that returns 10 items clears the list and refills it
                        // to 10, and a following load-more of 10 appends to make 20. Each time,
                        // lastBuildId takes the id of the last item in that page.
                        if (result.getData() != null && result.getData().getList()!=null && !result.getData().getList().isEmpty()) {
                            mRootView.isLoadAll(false);
                            List<BuildEntity> entities = result.getData().getList();
                            lastBuildId=entities.get(entities.size()-1).getBuildId();
                            if (pullToRefresh) buildEntities.clear();
                            buildEntities.addAll(entities);
                        } else {
                            // A missing or empty page marks everything as loaded only when data
                            // exists and hasNext is 0. A refresh with no items also empties the
                            // list and shows the no-data view, while an empty load-more leaves the
                            // existing items in place.
                            if (result.getData() != null && result.getData().getHasNext()==0)mRootView.isLoadAll(true);
                            if (pullToRefresh){
                                buildEntities.clear();
                                mRootView.showNodate();
                            }
                        }
                        // Runs for every response, so the adapter redraws from buildEntities
                        // whether items were added, cleared or left unchanged.
                        mAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 跳转详情
     * @param entity data params
     */

   private void intoInfo(BuildEntity entity) {
        // Logged-in users go to the detail route with buildId, commission and distance in the
        // query; everyone else is sent to the login route instead.
        if (UserInfoManager.getInstance().isLogin()){
            String commission=entity.getCommission();
            // Percent signs are stripped before commission goes into the route query, so "5%" is
            // sent as "5".
            if (commission.contains("%")){
                commission=commission.replace("%","");
            }
            Routers.open(mApplication.getApplicationContext(), CommentUtils.UriParas("BuildInfo?buildId="+entity.getBuildId()+"&commission="+commission+"&distance="+entity.getDistance()));
        }else{
            Routers.open(mApplication.getApplicationContext(), CommentUtils.UriParas("Login"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references this presenter holds, after the base class has run its own
        // teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
