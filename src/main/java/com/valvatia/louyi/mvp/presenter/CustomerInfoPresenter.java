/*
 * Runs the customer search. getBuildInfo sends a name and mobile number to the model, passes the
 * result to the view, copies its item list into a list shared with the adapter and switches the
 * view's no-data state. initAdapter wires that list into a CustomerBuildListAdapter and hands it
 * to the view. A row click opens a route carrying that row's customer id. initAdapter must run
 * before a response with data arrives, because the handler calls notifyDataSetChanged on the
 * adapter.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.valvatia.louyi.common.utils.CommentUtils;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.CustomerInfoContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerBuildInfoEntity;
import com.valvatia.louyi.mvp.model.entity.CustomerBuildItemInfoEntity;
import com.valvatia.louyi.mvp.ui.adapter.CustomerBuildListAdapter;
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

/**
 * ================================================
 * 客户信息查询
 *
 */
@ActivityScope
public class CustomerInfoPresenter extends BasePresenter<CustomerInfoContract.Model, CustomerInfoContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private DefaultAdapter customerBuildListAdapter;
    /**
     * Handed to the adapter in initAdapter. getBuildInfo only clears and refills this same list
     * instance.
     */
    private List<CustomerBuildItemInfoEntity> itemInfoEntityList = new ArrayList<>();

    @Inject
    public CustomerInfoPresenter(CustomerInfoContract.Model model, CustomerInfoContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);

        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;

    }

    /**
     * Calling this again builds a new adapter over the same list and hands that adapter to the
     * view.
     */
    public void initAdapter() {
        customerBuildListAdapter = new CustomerBuildListAdapter(itemInfoEntityList);
        customerBuildListAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The item is looked up by position in the adapter, not taken from the data
                // argument. For customer id 42, the text passed to CommentUtils.UriParas is
                // "CustomerInfoDetails?customerId=42". Routers.open then uses the application as
                // its context.
                CustomerBuildItemInfoEntity infoEntity = (CustomerBuildItemInfoEntity) customerBuildListAdapter.getItem(position);
                Routers.open(mApplication, CommentUtils.UriParas("CustomerInfoDetails?customerId=" + infoEntity.getCustomerId()));
            }
        });
        mRootView.setAdapter(customerBuildListAdapter);
    }

    /**
     * 查询客户狀態
     *
     * @param customerName   客户名称
     * @param customerMobile 客户电话
     */
    public void getBuildInfo(String customerName, String customerMobile) {
        // HashMap accepts null values, so a null name or mobile is still put under its key.
        Map<String, String> params = new HashMap<>();
        params.put("customerName", customerName);
        params.put("customerMobile", customerMobile);

        // observeOn(mainThread) comes before doAfterTerminate here, so onNext and hideLoading both
        // run on the main thread. The two subscribeOn calls put the model call on io and
        // showLoading on the main thread.
        mModel.getCustomerListByName(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult<CustomerBuildInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<CustomerBuildInfoEntity> result) {
                        if (result.getData() != null) {
                            mRootView.updateView(result.getData());
                            // A null or empty list clears the previous items and switches to the
                            // no-data state, as null data does.
                            itemInfoEntityList.clear();
                            if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                                for (CustomerBuildItemInfoEntity entity : result.getData().getList()) {
                                    itemInfoEntityList.add(entity);
                                }

                                mRootView.showNodate(false);
                            } else {
                                mRootView.showNodate(true);
                            }
                            // Runs for both the filled case and the empty case, so the adapter is
                            // told about the cleared or refilled list.
                            customerBuildListAdapter.notifyDataSetChanged();
                        } else {
                            // With no data object, updateView is not called and the list is left
                            // unchanged; only the no-data state is shown.
                            mRootView.showNodate(true);
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first; the adapter and the item list are not cleared here.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
