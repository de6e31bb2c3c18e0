/*
 * Drives a customer list grouped by state and the per-state counts shown in a popup. initAdapter
 * binds an adapter to the shared entityList and opens a details route on item click.
 * getStateNumList fetches the counts and has the view refresh its popup. getCustomerInfoByState
 * fetches one page and, depending on pullToRefresh, either replaces or extends the list,
 * signalling no-data or end-of-list to the view. It also receives message and phone taps from the
 * row holder and forwards the mobile number to the view.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.CustomerInfoByStateContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoByStateEntity;
import com.valvatia.louyi.mvp.model.entity.SelectCusByStateParamsEntity;
import com.valvatia.louyi.mvp.model.entity.StateNumEntity;
import com.valvatia.louyi.mvp.ui.adapter.CustomerByStateItemAdapter;
import com.valvatia.louyi.mvp.ui.holder.CustomerByStateItemHolder;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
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

@ActivityScope
public class CustomerInfoByStatePresenter extends BasePresenter<CustomerInfoByStateContract.Model, CustomerInfoByStateContract.View> implements CustomerByStateItemHolder.OnImgClickListener {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private Gson mGson;

    /**
     * The same list object is given to the adapter, so changes here appear once
     * notifyDataSetChanged is called.
     */
    private List<CustomerInfoByStateEntity> entityList = new ArrayList<>();
    private CustomerByStateItemAdapter adapter;

    @Inject
    public CustomerInfoByStatePresenter(CustomerInfoByStateContract.Model model, CustomerInfoByStateContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager, Gson mGson) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mGson = mGson;
        // mRootView is available only because super(model, rootView) ran first.
        mRootView.setGson(mGson);
    }

    /**
     * Must run before getCustomerInfoByState delivers a result, since its onNext calls
     * adapter.notifyDataSetChanged() without a null check.
     */
    public void initAdapter() {
        adapter = new CustomerByStateItemAdapter(entityList, this);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                CustomerInfoByStateEntity infoEntity = adapter.getItem(position);
                // For a customer id of 42 the path passed to CommentUtils.UriParas is
                // "CustomerInfoDetails?customerId=42".
                Routers.open(mApplication, CommentUtils.UriParas("CustomerInfoDetails?customerId=" + infoEntity.getCustomerId()));
            }
        });
    }

    /**
     * 获取各状态的客户数量
     */
    public void getStateNumList() {
        // The counts request is sent with no parameters.
        Map<String, String> params = new HashMap<>();

        mModel.getStateNumList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoadView();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after either completion or error, so the loading view is dismissed on
                    // both paths.
                    mRootView.disLoadView();
                })
                .compose(RxUtils.<BaseResult<List<StateNumEntity>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<StateNumEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<List<StateNumEntity>> listBaseResult) {
                        // A code of 0 counts as success; a non-zero code, null data or an empty
                        // list leaves the stored counts and popup unchanged.
                        if (listBaseResult.getCode() == 0) {
                            if (listBaseResult.getData() != null && listBaseResult.getData().size() > 0) {
                                // Counts are stored through DataUtils before the view is asked to
                                // redraw the popup.
                                DataUtils.setStateNumData(listBaseResult.getData(), mGson);
                                mRootView.updatePop();
                            }
                        }
                    }
                });
    }


    /**
     * 客户分类
     */
    public void getCustomerInfoByState(SelectCusByStateParamsEntity entity, boolean pullToRefresh) {
        // Concatenation with "" turns each field into text, so pageNo 2 becomes "2" and a null
        // name becomes "null".
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", (entity.pageNo + ""));
        params.put("pageSize", (entity.pageSize + ""));
        params.put("state", (entity.state + ""));
        params.put("name", (entity.name + ""));
        mModel.getCustomerInfoByState(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // The flag picks between the full loading view and the load-more footer;
                    // doAfterTerminate uses the same flag to close the matching one.
                    if (pullToRefresh)
                        mRootView.showLoading();
                    else mRootView.startLoadMore();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh)
                        mRootView.hideLoading();
                    else mRootView.endLoadMore();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<CustomerInfoByStateEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<List<CustomerInfoByStateEntity>> result) {
                        if (result.getCode() == 0 && result.getData() != null) {
                            List<CustomerInfoByStateEntity> entities = result.getData();
                            // A refresh replaces the list, while a load-more appends the new page
                            // to what is already shown.
                            if (pullToRefresh) {
                                entityList.clear();
                            }
                            entityList.addAll(entities);
                            if (pullToRefresh) {
                                // Only a refresh that leaves the list empty shows the no-data
                                // view.
                                if (entityList.size() == 0) {
                                    mRootView.hideLoading();
                                    mRootView.showNodate();
                                }
                            } else {
                                // A load-more page with zero items marks the list as fully loaded;
                                // a non-empty page leaves paging open.
                                if (entities.size() == 0) {
                                    mRootView.endLoadMore();
                                    mRootView.isLoadAll(true);
                                }
                            }
                        } else {
                            // A failure code or null data clears the list on refresh, but on
                            // load-more keeps the shown rows and stops further paging.
                            if (pullToRefresh) {
                                entityList.clear();
                                mRootView.showNodate();
                            } else {
                                mRootView.isLoadAll(true);
                            }
                        }
                        // Reached on every onNext path, so the adapter redraws after each outcome.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Delegates to the base subscriber, which passes the error to the
                        // RxErrorHandler; no list or paging state is changed here.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void onMsgClick(String mobile) {
        // Row holder taps are passed on to the view with the mobile number unchanged.
        mRootView.MsgClick(mobile);
    }

    @Override
    public void onTelClick(String mobile) {
        // Like onMsgClick, this leaves the phone action to the view.
        mRootView.TelClick(mobile);
    }
}
