/*
 * Loads and saves a customer's subscription record and manages its images, reporting each result
 * to the view. Each request method builds a string map, calls one model request, and shares one
 * pattern: network work on the IO scheduler, results on the main thread, lifecycle binding through
 * RxUtils, and errors routed to the injected RxErrorHandler through ErrorHandleSubscriber. A
 * server code of 0 counts as success. uploadImg fetches an upload token and sends the file with
 * the Qiniu SDK, reporting through the caller's handler, while addCustomerImg and deleteImg record
 * or remove an image on the server.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.SubscribeInfoContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.valvatia.louyi.mvp.model.entity.SubscribeInfoEntity;
import com.valvatia.louyi.mvp.model.entity.SubscribeInfoParmerEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SubscribeInfoPresenter extends BasePresenter<SubscribeInfoContract.Model, SubscribeInfoContract.View> {
    /**
     * Set in the constructor; all but mGson are cleared in onDestroy, and mGson is only passed on
     * to the view.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private Gson mGson;

    @Inject
    public SubscribeInfoPresenter(SubscribeInfoContract.Model model, SubscribeInfoContract.View rootView, RxErrorHandler handler,
                                  Application application, ImageLoader imageLoader,
                                  AppManager appManager, Gson gson) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mGson = gson;
        // Hands the Gson to the view as soon as the presenter exists, before any request method
        // can run; mRootView is the view stored by the super call above.
        mRootView.setGson(mGson);
    }

    /**
     * 获取认购信息
     */
    public void getSubscribeInfo(String customerId, int state) {
        // All values in the request map are strings, so the state int is sent as text, e.g. state
        // 2 becomes "2".
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("state", state + "");
        // Operator order matters: the first subscribeOn runs the request on the IO scheduler,
        // while the later subscribeOn(mainThread) makes the subscription, and so the showLoading
        // in doOnSubscribe, happen on the main thread; observeOn then brings results back to the
        // main thread.
        mModel.getSubscribeInfo(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<SubscribeInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<SubscribeInfoEntity> subscribeInfoEntityBaseResult) {
                        // Code 0 passes the data to the view; any other code shows a generic
                        // failure message and updateView is not called.
                        if (subscribeInfoEntityBaseResult.getCode() == 0) {
                            mRootView.updateView(subscribeInfoEntityBaseResult.getData());
                        } else {
                            mRootView.showMessage(mApplication.getString(R.string.get_data_failed));
                        }
                    }
                });
    }


    /**
     * 保存或修改认购信息（change 为 1 时修改）
     */
    public void comfimOrUpdate(SubscribeInfoParmerEntity parmerEntity, int change) {
        Map<String, String> param = new HashMap<>();
        // Each value is appended to an empty string, so numbers become text and a null getter
        // value is sent as the text "null".
        param.put("customerId", parmerEntity.getCustomerId() + "");
        param.put("contacts", parmerEntity.getContacts() + "");
        param.put("seller", parmerEntity.getSeller() + "");
        param.put("agency", parmerEntity.getAgency() + "");
        param.put("contactsMobile", parmerEntity.getContactsMobile() + "");
        param.put("agentMobile", parmerEntity.getAgentMobile() + "");
        param.put("agent", parmerEntity.getAgent() + "");
        param.put("address", parmerEntity.getAddress() + "");
        param.put("buildName", parmerEntity.getBuildName() + "");
        param.put("houseArea", parmerEntity.getHouseArea() + "");
        param.put("area", parmerEntity.getArea() + "");
        param.put("price", parmerEntity.getPrice() + "");
        param.put("total", parmerEntity.getTotal() + "");
        param.put("earnest", parmerEntity.getEarnest() + "");
        param.put("type", parmerEntity.getType() + "");
        param.put("recordTime", parmerEntity.getRecordTime() + "");
        param.put("percent", parmerEntity.getPercent() + "");
        param.put("money", parmerEntity.getMoney() + "");
        param.put("signTime", parmerEntity.getSignTime() + "");
        param.put("buyers", parmerEntity.getBuyers() + "");
        Observable<BaseResult<Object>> observable;
        // Only change == 1 updates, and only an update carries subId; any other value, such as 0,
        // saves a new record through saveSubInfo.
        if (change == 1) {
            param.put("subId", parmerEntity.getSubId() + "");
            observable = mModel.updateSubInfo(param);
        } else {
            observable = mModel.saveSubInfo(param);
        }
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        // The view gets the change flag back with the outcome, so it can tell a
                        // failed save from a failed update; network errors go to the error handler
                        // instead and isSuccess is not called.
                        if (objectBaseResult.getCode() == 0) {
                            mRootView.isSuccess(true, change);
                        } else {
                            mRootView.isSuccess(false, change);
                        }
                    }
                });
    }


    /**
     * 上传 图片
     */
    public void uploadImg(long customerId, File file, UpCompletionHandler handler) {
        // The token request takes an empty parameter map.
        HashMap<String, String> hashMap = new HashMap<>();
        mModel.getUpToken(hashMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<HeadImgUpTokenEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<HeadImgUpTokenEntity> headImgUpTokenEntityBaseResult) {
                        // A non-zero code ends the flow here: the upload never starts and the
                        // caller's handler is not called.
                        if (headImgUpTokenEntityBaseResult.getCode() != 0) {
                            mRootView.showMessage(mApplication.getString(R.string.upload_photo_failed));
                            mRootView.hideLoading();
                            return;
                        }
                        HeadImgUpTokenEntity data = headImgUpTokenEntityBaseResult.getData();
                        // A new upload manager is built for each token, with AutoZone letting the
                        // Qiniu SDK pick the storage region.
                        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
                        UploadManager uploadManager = new UploadManager(config);
                        // TextUtils.isEmpty is true for both null and "", so either case passes a
                        // null key rather than an empty one; the upload outcome goes to the
                        // caller's handler, not to this presenter.
                        if (TextUtils.isEmpty(data.getKey())) {
                            uploadManager.put(file, null, data.getUpToken(), handler, null);
                        } else {
                            uploadManager.put(file, data.getKey(), data.getUpToken(), handler, null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError runs first so the shared error handler still sees the
                        // error. This chain hides loading only here and on a refused token; on
                        // success the indicator stays up while the file uploads.
                        super.onError(e);
                        mRootView.showMessage(mApplication.getString(R.string.upload_photo_failed));
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 保存客户图片
     */
    public void addCustomerImg(long customerId, String key) {
        // TreeMap keeps keys sorted, so customerId comes before resourceKey when the map is
        // iterated.
        Map<String, String> param = new TreeMap<>();
        param.put("customerId", customerId + "");
        param.put("resourceKey", key);
        // This chain has no showLoading of its own; it only hides the indicator when it ends, on
        // success or error.
        mModel.addCustomerImg(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<ImgIdEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<ImgIdEntity> imgIdEntityBaseResult) {
                        // Non-zero codes reach the view with no message.
                        if (imgIdEntityBaseResult.getCode() == 0){
                            mRootView.uploadSuccess(imgIdEntityBaseResult.getData());
                        }
                    }
                });
    }

    /**
     * 删除 图片
     */
    public void deleteImg(long imgId, long customerId, int position) {
        Map<String, String> param = new HashMap<>();
        param.put("imgId", imgId + "");
        param.put("customerId", customerId + "");
        // position is not sent to the server; it is handed back to the view through deleteSuccess
        // only when the code is 0.
        mModel.deleteImg(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        if (objectBaseResult.getCode() == 0){
                            mRootView.deleteSuccess(position);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the references are cleared, so no request method should be
        // called after this, as each reads mErrorHandler and some read mApplication.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
