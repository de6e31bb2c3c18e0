/*
 * Fetches a list of buildings that match a set of filter values and a keyword, and shows the
 * results in a list with no paging. The adapter made in initAdapter wraps the same buildEntities
 * list that getBuildList fills, so each result reaches the screen by changing that shared list in
 * place and then notifying the adapter. initAdapter must therefore run before getBuildList,
 * because onNext calls mAdapter. Tapping a row opens the building's detail route when the user is
 * logged in, and the login route when not; onDestroy drops the injected helpers.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.SearchContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildEntity;
import com.valvatia.louyi.mvp.model.entity.BuildListEntity;
import com.valvatia.louyi.mvp.model.entity.SelectInfoParamsEntity;
import com.valvatia.louyi.mvp.ui.adapter.LoftItemAdapter;
import com.github.mzule.activityrouter.router.Routers;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description:
 * <p>
 * 模糊搜索页面
 * </p>
 */
@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    /**
     * Set only in initAdapter; getBuildList's onNext and the item click listener both read it.
     */
    private DefaultAdapter mAdapter;
    //用于存放楼盘的集合
    private List<BuildEntity> buildEntities = new ArrayList<>();
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * The model and view go to BasePresenter, and the methods here read them back as mModel and
     * mRootView; the other four collaborators are kept in fields until onDestroy.
     */
    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView, RxErrorHandler handler,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 初始化Adapter数据
     */
    public void initAdapter() {
        // The adapter is given the buildEntities list itself, so clear and addAll on that list are
        // what change the rows; reassigning the field would leave the adapter on the old list.
        mAdapter = new LoftItemAdapter(buildEntities);
        mRootView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int viewType, Object data, int position) {
                                                // The row is read back from the adapter by position
                                                // and cast, which works because the adapter was
                                                // built over a list of BuildEntity.
                                                intoInfo((BuildEntity) mAdapter.getItem(position));
                                            }
                                        }
        );
    }

    /**
     * 获取楼盘的集合
     *
     * @param paramsEntity 筛选的条件
     */
    public void getBuildList(SelectInfoParamsEntity paramsEntity) {
        // Each value is turned into text by concatenating it with an empty string, so numeric
        // filter ids and the coordinates from WEApplication go out in their plain string form.
        Map<String, String> params = new HashMap<>();
        params.put("averAgeId", "" + paramsEntity.averAgeId);
        params.put("distanceId", "" + paramsEntity.distanceId);
        params.put("classifyId", "" + paramsEntity.classifyId);
        params.put("areaCode", "" + paramsEntity.areaCode);
        params.put("lon", "" + WEApplication.lon);
        params.put("lat", "" + WEApplication.lat);
        params.put("pageNo", "" + paramsEntity.pageNo);
        // Asking for Integer.MAX_VALUE rows requests every match in one call; onNext replaces the
        // list instead of appending, so there is no load-more step here.
        params.put("pageSize", "" + Integer.MAX_VALUE);
        params.put("keyword", "" + paramsEntity.keyword);
        // Order matters: the request runs on the io scheduler; a failure is retried 3 times before
        // the error handler sees it; the later subscribeOn(main) makes showLoading in
        // doOnSubscribe run on the main thread; results arrive on the main thread;
        // doAfterTerminate hides the loading view after success or error; the lifecycle binding
        // ties the request to the view.
        mModel.getBuildList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable ->
                        mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<BuildListEntity>>(mErrorHandler) {
                               @Override
                               public void onNext(@NonNull BaseResult<BuildListEntity> result) {
                                   // A missing data, or a missing or empty list, empties the list
                                   // and shows the no-data view.
                                   if (result.getData() != null && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                                       List<BuildEntity> entities = result.getData().getList();
                                       buildEntities.clear();
                                       buildEntities.addAll(entities);
                                       mRootView.showNodate(false);
                                   } else {
                                       buildEntities.clear();
                                       mRootView.showNodate(true);
                                   }
                                   // Called on both branches, so an emptied list also clears the
                                   // rows on screen.
                                   mAdapter.notifyDataSetChanged();
                               }
                           }
                );
    }

    /**
     * Routes through the application context; the detail route carries the building id as a
     * buildId query value.
     */
    private void intoInfo(BuildEntity entity) {
        if (UserInfoManager.getInstance().isLogin()) {
            Routers.open(mApplication.getApplicationContext(), CommentUtils.UriParas("BuildInfo?buildId=" + entity.getBuildId()));
        } else {
            Routers.open(mApplication.getApplicationContext(), CommentUtils.UriParas("Login"));
        }
    }

    /**
     * The base class's cleanup runs first; the adapter and the list are not released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
