/*
 * Presenter for a screen that reports customers and edits them: it turns view input into string
 * maps, sends them through the model's observables and passes the results back to the view. Every
 * request uses the same chain: the call subscribes on the IO scheduler, loading is shown at
 * subscription and hidden after termination, the chain is bound to the view's lifecycle, results
 * arrive on the main thread, and failures go to the shared RxErrorHandler instead of onNext.
 * onDestroy nulls the injected helpers, so requests started after it would build subscribers with
 * a null handler.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.support.annotation.Nullable;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.ReportContract;
import com.valvatia.louyi.mvp.model.entity.AdviserEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.ModifyCustomerEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One presenter per activity component, so the fields below live as long as that activity's graph.
 */
@ActivityScope
public class ReportPresenter extends BasePresenter<ReportContract.Model, ReportContract.View> {
    /**
     * Every ErrorHandleSubscriber below is built with this handler, so network and parse failures
     * are handled there and never reach onNext.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Used in getAdviserList to store the adviser list, and the same instance is handed to the
     * view.
     */
    private Gson mGson;


    /**
     * Called by ReportPresenter_Factory.get with one value from each provider, in this parameter
     * order.
     */
    @Inject
    public ReportPresenter(ReportContract.Model model, ReportContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager,Gson gson) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        mGson=gson;
        // This must follow super, which sets mRootView; the view then shares this presenter's Gson
        // instance.
        mRootView.setGson(gson);
    }

    /**
     * 检查联系人权限
     */
    public void checkContractPermission(){
        // The permission request uses the view's RxPermissions; success opens the contact picker,
        // and denial only shows the string resource message.
        PermissionUtil.readPhoneContacts(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.openPhoneContract();
            }

            @Override
            public void onRequestPermissionfail() {
                mRootView.showMessage(mApplication.getString(R.string.open_phoneContact));
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    /**
     * 获取项目顾问列表
     */
    public void getAdviserList(@Nullable long buildId,boolean isClick) {
        // The id is sent as a decimal string, for example 1024L becomes "1024".
        Map<String, String> params = new HashMap<>();
        params.put("buildId", buildId+"");
        // doAfterTerminate hides the loading after both success and error, so showLoading and
        // hideLoading stay paired for each request that terminates.
        mModel.getAdviserList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() ->
                        mRootView.hideLoading())//请求完成后隐藏loading
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<AdviserEntity>>>(mErrorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResult<List<AdviserEntity>> listBaseResult) {
                        // A null result, null data or an empty list all lead to the same message,
                        // and in that case nothing is stored and the view is not updated.
                        if (listBaseResult==null
                                ||listBaseResult.getData()==null
                                ||listBaseResult.getData().size()<=0){
                            mRootView.showMessage("抱歉!该楼盘暂无顾问");
                        }else{
                            // The whole list is stored through DataUtils before the view gets only
                            // the first adviser; buildId and isClick are passed on unchanged.
                            DataUtils.setAdviserListData(listBaseResult.getData(),buildId,mGson);
                            mRootView.updateAdviserView(listBaseResult.getData().get(0),buildId,isClick);
                        }
                    }
                });
    }

    /**
     * 用户报备
     */
    public void addCustomer(@Nullable String name,@Nullable String mobile, @Nullable int intention,
                            @Nullable long buildId,@Nullable long adviserId) {
        // Primitive arguments become strings, for example intention 2 becomes "2"; name and mobile
        // go into the map as given, null included.
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("intention", intention+"");
        params.put("buildId", buildId+"");
        params.put("adviserId", adviserId+"");
        mModel.addCustomer(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() ->
                        mRootView.hideLoading())//请求完成后隐藏loading
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        // Only code 0 counts as success; every other code reports false. A failed
                        // request never reaches here, so showSuccess is not called at all in that
                        // case.
                        if (objectBaseResult.getCode()==0){
                            mRootView.showSuccess(true);
                        }else {
                            mRootView.showSuccess(false);
                        }
                    }
                });
    }

    /**
     * 用户报备
     */
    public void addCustomerV(@Nullable String name, @Nullable String mobile, @Nullable int intention,
                            @Nullable String buildIds,@Nullable String adviserIds) {
        // This variant sends ids as single strings under the plural keys buildIds and adviserIds;
        // their format is set by the caller.
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("intention", intention+"");
        params.put("buildIds", buildIds+"");
        params.put("adviserIds", adviserIds+"");
        mModel.addCustomerV(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() ->
                        mRootView.hideLoading())//请求完成后隐藏loading
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        // Same result mapping as addCustomer: code 0 is true, anything else is
                        // false.
                        if (objectBaseResult.getCode()==0){
                            mRootView.showSuccess(true);
                        }else {
                            mRootView.showSuccess(false);
                        }
                    }
                });
    }

    /**
     * 获取修改客户详情
     */
    public void getModifyCustomer(String customerId){
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        // The static coordinates are read when the call is made and sent as strings, so the
        // request carries whatever location was last stored there.
        params.put("lat", WEApplication.lat+"");
        params.put("lon", WEApplication.lon+"");
        mModel.getModifyCustomer(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() ->
                        mRootView.hideLoading())//请求完成后隐藏loading
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResult<ModifyCustomerEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResult<ModifyCustomerEntity> modifyCustomerEntityBaseResult) {
                        // A non-zero code is ignored silently: no message is shown, and the view
                        // keeps its current content.
                        if (modifyCustomerEntityBaseResult.getCode()==0){
                            mRootView.updateView(modifyCustomerEntityBaseResult.getData());
                        }
                    }
                });
    }

    /**
     * 修改客户
     */
    public void modifyCustomer(String customerId,int intention,long adviserId){
        // Only the customer id, intention and adviser id are sent; name, mobile and building are
        // not part of this request.
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("intention", intention+"");
        params.put("adviserId", adviserId+"");
        mModel.modifyCustomer(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() ->
                        mRootView.hideLoading())//请求完成后隐藏loading
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        if (objectBaseResult.getCode()==0){
                            mRootView.showSuccess(true);
                        }else {
                            mRootView.showSuccess(false);
                        }
                    }
                });
    }

    /**
     * The parent class is torn down first, then each injected helper is released; mRootView and
     * mModel are not cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        mGson=null;
    }
}
