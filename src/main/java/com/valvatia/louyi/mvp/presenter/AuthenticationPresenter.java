/*
 * Drives the authentication screen. It loads the user's existing authentication details, uploads
 * an authentication image to Qiniu storage using a token fetched from the server, registers the
 * uploaded key with the server, and submits the authentication text. Each request runs on an io
 * thread, reports on the main thread, and is bound to the view's lifecycle. Failures pass through
 * the shared RxErrorHandler before each onError shows its own message. updateAuthImg opens a
 * loading indicator but closes it only on failure, while uploadAuthImgToService closes the
 * indicator when its own request ends.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.AuthenticationContract;
import com.valvatia.louyi.mvp.model.entity.AuthInfoEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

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
 * One presenter per activity scope. mModel and mRootView come from BasePresenter and are used by
 * every request below.
 */
@ActivityScope
public class AuthenticationPresenter extends BasePresenter<AuthenticationContract.Model, AuthenticationContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber, so each failure reaches the app-wide handler before
     * the local onError adds its message.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Used here only to resolve string resources for the messages shown by the view.
     */
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AuthenticationPresenter(AuthenticationContract.Model model, AuthenticationContract.View rootView,
                                   RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                   AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        // Hands the injected image loader to the view during construction, so the view has it
        // before any request result arrives.
        mRootView.setImageLoder(mImageLoader);
    }

    /**
     * Requests the stored authentication details with an empty parameter map.
     */
    public void getUserOtherInfo() {
        Map<String, String> params = new HashMap<>();
        mModel.getUserOtherInfo(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Clears an earlier failure state first, so a retry does not leave it visible
                    // under the loading indicator.
                    mRootView.hideStateView();
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AuthInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<AuthInfoEntity> authInfoEntityBaseResult) {
                        // Code 0 always calls updateView, passing null when no data came back, so
                        // the view must accept null. For example, code 0 with null data gives
                        // updateView(null), and code 1 gives the get_data_failed state view.
                        if (authInfoEntityBaseResult.getCode() == 0) {
                            AuthInfoEntity entity = authInfoEntityBaseResult.getData();
                            if (authInfoEntityBaseResult.getData() != null) {
                                mRootView.updateView(entity);
                            } else {
                                mRootView.updateView(null);
                            }
                        } else {
                            mRootView.showStateView(R.string.get_data_failed);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super reports the error to the shared handler first, then the same
                        // failure state as a non-zero code is shown.
                        super.onError(e);
                        mRootView.showStateView(R.string.get_data_failed);
                    }
                });
    }

    /**
     * Two steps: first ask the server for an upload token, then send headFile to Qiniu. The
     * caller's upCompletionHandler receives the upload result, so whatever happens after the
     * upload is up to the caller. The loading indicator shown here stays up once the upload
     * starts.
     */
    public void updateAuthImg(File headFile, UpCompletionHandler upCompletionHandler, final int type) {
        // Fetch an upload token first, then upload the file to Qiniu
        Map<String, String> params = new HashMap<>();
        mModel.getUpToken(params)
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
                        // A refused token request ends here like a failed one: no upload starts.
                        if (headImgUpTokenEntityBaseResult.getCode() != 0) {
                            mRootView.showMessage(mApplication.getString(R.string.upload_head_failed));
                            mRootView.hideLoading();
                            return;
                        }
                        HeadImgUpTokenEntity entity = headImgUpTokenEntityBaseResult.getData();
                        // AutoZone lets the Qiniu SDK resolve the upload region instead of using a
                        // fixed zone.
                        Configuration config = new Configuration.Builder()
                                .zone(AutoZone.autoZone)
                                .build();
                        // A new UploadManager is built for each upload, and nothing is kept
                        // between calls.
                        UploadManager uploadManager = new UploadManager(config);
                        // An empty or null key from the server becomes a null key for put, so an
                        // empty string is never sent as the object name.
                        if (TextUtils.isEmpty(entity.getKey())) {
                            uploadManager.put(headFile, null, entity.getUpToken(),
                                    upCompletionHandler, null);
                        } else {
                            uploadManager.put(headFile, entity.getKey(), entity.getUpToken(),
                                    upCompletionHandler, null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // After the shared handler, a failed token request is treated the same as
                        // a refused one: the message is shown and the spinner hidden.
                        super.onError(e);
                        mRootView.showMessage(mApplication.getString(R.string.upload_head_failed));
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Registers an uploaded image with the server by its storage key and image type. On code 0 the
     * view marks that type as uploaded. This method shows no spinner of its own, but its
     * doAfterTerminate hides the one still open from updateAuthImg.
     */
    public void uploadAuthImgToService(final String key, final int type) {

        // TreeMap keeps keys in sorted order, so resourceKey always comes before type when the map
        // is iterated.
        Map<String, String> params = new TreeMap<>();
        params.put("resourceKey", key);
        // type is sent as its decimal string; for example, 2 becomes "2".
        params.put("type", String.valueOf(type));
        mModel.uploadAuthImg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        // Only code 0 marks the image as registered.
                        if (objectBaseResult.getCode() == 0) {
                            mRootView.updateAuthImg(type);
                            mRootView.showMessage(mApplication.getString(R.string.upload_success));
                        } else {
                            mRootView.showMessage(mApplication.getString(R.string.upload_faild));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(mApplication.getString(R.string.upload_faild));
                    }
                });
    }


    // Submit the user's authentication info
    public void authUser(String information, String... storeNum) {
        // Role is read from UserInfoManager. For role 0, storeNum[0] is required, and calling with
        // no storeNum throws ArrayIndexOutOfBoundsException; other roles ignore storeNum. For
        // example, role 0 with "A12" sends information, role "0" and storeNum "A12", while role 1
        // sends only information and role "1".
        Map<String, String> params = new HashMap<>();
        params.put("information", information);
        params.put("role", String.valueOf(UserInfoManager.getInstance().getRole()));
        if (UserInfoManager.getInstance().getRole() == 0) {
            params.put("storeNum", storeNum[0]);
        }
        mModel.authUser(params).subscribeOn(Schedulers.io())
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
                        // A non-zero code leaves the screen open and shows the failure message.
                        if (objectBaseResult.getCode() == 0) {
                            // On success the view is notified, shows the success message, and then
                            // closes itself with killMyself.
                            mRootView.sendMessage();
                            mRootView.showMessage(mApplication.getString(R.string.upload_auth_success));
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(mApplication.getString(R.string.upload_auth_faild));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(mApplication.getString(R.string.upload_auth_faild));
                    }
                });
    }


    @Override
    public void onDestroy() {
        // After the base teardown, the references to the handler, manager, loader and application
        // are dropped, so the presenter no longer holds them once the activity is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
