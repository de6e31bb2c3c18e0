/*
 * Presenter for a progress-record screen. It loads one record by customer and state, submits or
 * updates a description, uploads an image file, saves an uploaded key against the customer and
 * deletes images. Each request runs on the io scheduler, delivers on the main thread, is bound to
 * the view lifecycle and sends errors to the injected RxErrorHandler. uploadImg shows the loading
 * indicator but hides it only on its failure paths, while addCustomerImg and deleteImg never show
 * it but hide it when their requests end.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.EdiatProgressContract;
import com.valvatia.louyi.mvp.model.entity.AuditEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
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

/**
 * 带看 / 回款 / 结佣 进度：查询、提交或修改记录，上传和删除图片
 */
@ActivityScope
public class EdiatProgressPresenter extends BasePresenter<EdiatProgressContract.Model, EdiatProgressContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private Gson mGson;

    @Inject
    public EdiatProgressPresenter(EdiatProgressContract.Model model, EdiatProgressContract.View rootView, RxErrorHandler handler,
                                  Application application, ImageLoader imageLoader,
                                  AppManager appManager, Gson gson) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mGson = gson;
        // The Gson instance goes to the view during construction, so the view has it before any
        // request from this presenter can complete.
        mRootView.setGson(mGson);
    }

    /**
     * 获取进度信息
     */
    public void getAuthInfo(String customerId, int state) {
        // Both values go out as strings; state is converted by concatenation, so 3 becomes "3".
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("state", state + "");
        // The first subscribeOn(io) decides where the request runs; the second
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading runs on the main
        // thread. doAfterTerminate hides the loader after both success and error.
        mModel.getAuthInfo(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AuditEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<AuditEntity> auditEntityBaseResult) {
                        // Only code 0 counts as success; any other code shows a generic message
                        // and the data is not passed to the view even if present.
                        if (auditEntityBaseResult.getCode() == 0) {
                            mRootView.updateView(auditEntityBaseResult.getData());
                        } else {
                            mRootView.showMessage(mApplication.getString(R.string.get_data_failed));
                        }
                    }
                });
    }

    /**
     * 提交（flag 为 0）或修改（flag 为 1）进度记录
     */
    public void comfimOrUpdate(String desc, String customerId, int flag) {
        Map<String, String> param = new HashMap<>();
        param.put("customerId", customerId);
        param.put("desc", desc);
        Observable<BaseResult<Object>> observable;
        // Only a flag of exactly 1 picks the update call; 0 and any other value go to submitAudit.
        if (flag == 1) {
            observable = mModel.updateSubmitInfo(param);
        } else {
            observable = mModel.submitAudit(param);
        }
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        // The view receives the outcome together with the original flag, so it can
                        // tell a failed update from a failed submit; a code of 2 with flag 1
                        // arrives as (false, 1).
                        mRootView.isSuccess(objectBaseResult.getCode() == 0, flag);
                    }
                });
    }

    /**
     * 上传 图片
     */
    public void uploadImg(long customerId, File file, UpCompletionHandler handler) {
        // The token request carries no parameters.
        HashMap<String, String> hashMap = new HashMap<>();
        // There is no doAfterTerminate in this chain, so on success the loader stays visible while
        // the file goes up, and only the two failure paths below hide it.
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
                        // A non-zero code returns before any upload starts, and the loader is
                        // hidden by hand because nothing else in this chain does it.
                        if (headImgUpTokenEntityBaseResult.getCode() != 0) {
                            mRootView.showMessage(mApplication.getString(R.string.upload_photo_failed));
                            mRootView.hideLoading();
                            return;
                        }
                        HeadImgUpTokenEntity data = headImgUpTokenEntityBaseResult.getData();
                        // A new UploadManager is built on every call, and AutoZone lets the SDK
                        // choose the upload region itself.
                        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
                        UploadManager uploadManager = new UploadManager(config);
                        // An empty or null key is passed as null, which leaves naming the stored
                        // file to the storage side; otherwise the server-supplied key is used. The
                        // result goes to the caller's completion handler, not back through this
                        // presenter.
                        if (TextUtils.isEmpty(data.getKey())) {
                            uploadManager.put(file, null, data.getUpToken(), handler, null);
                        } else {
                            uploadManager.put(file, data.getKey(), data.getUpToken(), handler, null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError lets the RxErrorHandler process the error first; the
                        // message and hideLoading follow because this chain has no other place
                        // that hides the loader.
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
        // The TreeMap keeps the keys sorted, with customerId before resourceKey.
        Map<String, String> param = new TreeMap<>();
        param.put("customerId", customerId + "");
        param.put("resourceKey", key);
        // No loader is shown for this request, but doAfterTerminate hides any loader still
        // showing, such as the one left visible by a successful uploadImg.
        mModel.addCustomerImg(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<ImgIdEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<ImgIdEntity> imgIdEntityBaseResult) {
                        // Only code 0 reaches the view; other codes produce no callback and no
                        // message.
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
        // Like addCustomerImg, this hides the loader when it ends without ever showing it.
        mModel.deleteImg(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        if (objectBaseResult.getCode() == 0){
                            // position is not part of the request; it is only handed back to the
                            // view when the delete succeeds.
                            mRootView.deleteSuccess(position);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // mGson is not cleared here, unlike the other four references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
