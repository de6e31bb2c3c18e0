/*
 * Loads, saves and updates a customer's signing record, and uploads or deletes its images, on
 * behalf of a view. Each public method packs its arguments into a string map, asks the model for
 * an Observable, and subscribes with an ErrorHandleSubscriber built on the shared RxErrorHandler.
 * Network work runs on the io scheduler and view calls run on the main thread. A result code of 0
 * counts as success. The image upload has two stages: uploadImg fetches an upload token and sends
 * the file through the storage SDK, and loading shown there is left open for uploadSignImg to
 * close.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.SigningInfoContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.valvatia.louyi.mvp.model.entity.SignInfoParamsEntity;
import com.valvatia.louyi.mvp.model.entity.SignInfoResEntity;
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
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SigningInfoPresenter extends BasePresenter<SigningInfoContract.Model, SigningInfoContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below, so failed requests are routed through one
     * handler; it is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private Gson mGson;

    @Inject
    public SigningInfoPresenter(SigningInfoContract.Model model, SigningInfoContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager, Gson gson) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mGson = gson;
        // The view gets the same injected Gson and ImageLoader instances as the presenter, set
        // once at construction before any request runs.
        mRootView.setGson(gson);
        mRootView.setImageLoader(imageLoader);
    }

    /**
     * The state int is sent as its decimal string, for example 2 becomes "2". On a non-zero code
     * the view gets only a generic failure message, not the returned data.
     */
    public void getSignInfo(String customerId, int state) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("customerId", customerId);
        map.put("state", "" + state);
        mModel.getSignInfo(map)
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
                .subscribe(new ErrorHandleSubscriber<BaseResult<SignInfoResEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(
                            @io.reactivex.annotations.NonNull BaseResult<SignInfoResEntity> signInfoResEntityBaseResult) {
                        if (signInfoResEntityBaseResult.getCode() == 0) {
                            mRootView.updateView(signInfoResEntityBaseResult.getData());
                        } else {
                            mRootView.showMessage(mApplication.getString(R.string.get_data_failed));
                        }
                    }
                });
    }

    /**
     * All seven signing fields are always sent, each turned into a string by concatenation. type 1
     * adds signId and goes to updateSignInfo, giving eight entries; any other type sends the seven
     * entries to saveSignInfo.
     */
    public void comfimOrUpdate(SignInfoParamsEntity signInfoParamsEntity, int type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("customerId", "" + signInfoParamsEntity.getCustomerId());
        params.put("startTime", "" + signInfoParamsEntity.getStartTime());
        params.put("endTime", "" + signInfoParamsEntity.getEndTime());
        params.put("type", "" + signInfoParamsEntity.getType());
        params.put("price", "" + signInfoParamsEntity.getPrice());
        params.put("total", "" + signInfoParamsEntity.getTotal());
        params.put("leadTime", "" + signInfoParamsEntity.getLeadTime());
        Observable<BaseResult<Object>> observable;
        // type 1 updates an existing signing, otherwise a new one is saved
        if (type == 1) {
            params.put("signId", "" + signInfoParamsEntity.getSignId());
            observable = mModel.updateSignInfo(params);
        } else {
            observable = mModel.saveSignInfo(params);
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
                    public void onNext(@io.reactivex.annotations.NonNull BaseResult<Object> baseResult) {
                        if (baseResult.getCode() == 0) {
                            // type is passed back unchanged so the view can tell whether a save or
                            // an update finished; a non-zero code reports false with the same
                            // type.
                            mRootView.isSuccess(true, type);
                        } else {
                            mRootView.isSuccess(false, type);
                        }
                    }
                });
    }

    /**
     * Only file and upCompletionHandler reach the upload; the handler receives the storage SDK's
     * result directly, and this presenter does not see it.
     */
    public void uploadImg(long customerId, File file, UpCompletionHandler upCompletionHandler, int type) {
        HashMap<String, String> params = new HashMap<String, String>();
        // There is no doAfterTerminate here, so loading is hidden in this method only on error or
        // a refused token.
        // uploadSignImg hides it when its own request ends.
        mModel.getUpToken(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<HeadImgUpTokenEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResult<HeadImgUpTokenEntity> headImgUpTokenEntityBaseResult) {
                        // Without doAfterTerminate in this chain, a refused token must hide
                        // loading itself before returning, or the spinner would stay up.
                        if (headImgUpTokenEntityBaseResult.getCode() != 0) {
                            mRootView.showMessage(mApplication.getString(R.string.upload_photo_failed));
                            mRootView.hideLoading();
                            return;
                        }
                        HeadImgUpTokenEntity entity = headImgUpTokenEntityBaseResult.getData();
                        // AutoZone lets the storage SDK pick the upload region itself, so no
                        // region is fixed here. A new UploadManager is built for each upload.
                        Configuration config = new Configuration.Builder()
                                .zone(AutoZone.autoZone)
                                .build();
                        UploadManager uploadManager = new UploadManager(config);
                        // An empty or null key from the server is passed as null, so the upload
                        // asks for no particular object name; otherwise the server's key is used.
                        if (TextUtils.isEmpty(entity.getKey())) {
                            uploadManager.put(file, null, entity.getUpToken(), upCompletionHandler, null);
                        } else {
                            uploadManager.put(file, entity.getKey(), entity.getUpToken(), upCompletionHandler, null);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        // super.onError hands the throwable to the RxErrorHandler first; the
                        // upload-failed message and hideLoading then cover the case where no
                        // doAfterTerminate exists.
                        super.onError(t);
                        mRootView.showMessage(mApplication.getString(R.string.upload_photo_failed));
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * A TreeMap keeps the keys sorted as customerId, resourceKey, type. No showLoading runs here;
     * hideLoading at the end closes the loading opened by uploadImg. A non-zero code leads to no
     * view call.
     */
    public void uploadSignImg(long customerId, String resourceKey, int type) {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("customerId", "" + customerId);
        params.put("resourceKey", resourceKey);
        params.put("type", "" + type);
        mModel.uploadSignImg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<ImgIdEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(
                            @io.reactivex.annotations.NonNull BaseResult<ImgIdEntity> imgIdEntityBaseResult) {
                        if (imgIdEntityBaseResult.getCode() == 0) {
                            // type is echoed to the view so it can tell which image slot the
                            // returned id belongs to.
                            mRootView.uploadSuccess(imgIdEntityBaseResult.getData(), type);
                        }
                    }
                });
    }

    /**
     * As in uploadSignImg, loading is only hidden here, never shown, and deleteSuccess is called
     * only for code 0.
     */
    public void deleteAllImg(long customerId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("customerId", "" + customerId);
        mModel.deleteAllImg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(
                            @io.reactivex.annotations.NonNull BaseResult<Object> objectBaseResult) {
                        if (objectBaseResult.getCode() == 0) {
                            mRootView.deleteSuccess();
                        }
                    }
                });
    }

    /**
     * The base class is torn down first; the references are then dropped so they are not held
     * after the screen is destroyed.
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
