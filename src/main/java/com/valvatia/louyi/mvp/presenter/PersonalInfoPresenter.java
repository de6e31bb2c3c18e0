/*
 * Drives the personal info screen: it loads the user's profile into the shared UserInfoManager,
 * uploads a new head image in two steps, and logs the user out. A head change first fetches an
 * upload token from the model and hands the file to a Qiniu UploadManager, whose result goes to
 * the caller's completion handler; the new resource key is then sent to the server through
 * updateHeadToServer. The loading indicator shown by updateHead is hidden there only on failure,
 * so on success it stays visible until updateHeadToServer ends. Network calls run on the io
 * scheduler, report back on the main thread and are bound to the view's lifecycle.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.os.Message;
import android.text.TextUtils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.PersonalInfoContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.google.gson.Gson;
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

import org.simple.eventbus.EventBus;

@ActivityScope
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.Model, PersonalInfoContract.View> {
    private RxErrorHandler mErrorHandler;

    private Application mApplication;

    private ImageLoader mImageLoader;

    private AppManager mAppManager;

    /**
     * Kept for the view, which receives it in the constructor; the presenter's own methods do not
     * parse JSON with it.
     */
    private Gson mGson;

    @Inject
    public PersonalInfoPresenter(PersonalInfoContract.Model model, PersonalInfoContract.View rootView,
                                 RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                 AppManager appManager, Gson mGson) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mGson = mGson;

        // The view is given the image loader and Gson at construction time, so it must already
        // exist when the presenter is built.
        mRootView.setImageLoader(mImageLoader);
        mRootView.setGson(mGson);
    }

    public void getUserInfo(){
        // An empty parameter map: the request sends no extra fields.
        Map<String , String > params = new HashMap<>();
        // The first subscribeOn puts the network call on io; the second, placed below
        // doOnSubscribe, makes showLoading run on the main thread.
        mModel.getUserInfo(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResult<UserInfo> objectBaseResult) {
                        // Any code other than 0 is dropped without a message; the loading
                        // indicator is still hidden by onComplete.
                        if (objectBaseResult.getCode() == 0){
                            // updateUserInfo runs before updateInfoToView, so the stored profile
                            // is already current when the view refreshes.
                            updateUserInfo(objectBaseResult.getData());
                            mRootView.updateInfoToView();
                        }
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }




    public void updateHead(File file, UpCompletionHandler upCompletionHandler){
        Map<String , String> params = new HashMap<>();
        // Loading is shown here but not hidden on success, since onComplete is not overridden; it
        // stays visible through the upload.
        mModel.getUpToken(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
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
                        HeadImgUpTokenEntity headImgUpTokenEntity = headImgUpTokenEntityBaseResult.getData();
                        // AutoZone lets the Qiniu SDK pick the storage region instead of a fixed
                        // zone; a new UploadManager is built for every upload.
                        Configuration config = new Configuration.Builder()
                                .zone(AutoZone.autoZone)
                                .build();
                        UploadManager uploadManager = new UploadManager(config);
                        // An empty key from the server is passed as null rather than as an empty
                        // string; the last argument, the upload options, is null in both branches.
                        if (TextUtils.isEmpty(headImgUpTokenEntity.getKey())){
                            uploadManager.put(file, null, headImgUpTokenEntity.getUpToken(),upCompletionHandler,null );
                        }else {
                            uploadManager.put(file, headImgUpTokenEntity.getKey(), headImgUpTokenEntity.getUpToken(),upCompletionHandler, null);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(mApplication.getString(R.string.upload_head_failed));
                        mRootView.hideLoading();
                    }
                });



    }

    public void updateHeadToServer(final String key){
        // Parameters go in a TreeMap, so keys are kept in sorted order; the caller's key is sent
        // under resourceKey.
        Map<String , String> params = new TreeMap<>();
        params.put("resourceKey", key);
        // No showLoading here; doAfterTerminate hides whatever indicator is showing, after either
        // success or error.
        mModel.updateHeadImg(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                        // Only code 0 counts as success; a refused head keeps the old one.
                        if (objectBaseResult.getCode() == 0) {
                            mRootView.updateHead();
                            mRootView.showMessage(mApplication.getString(R.string.upload_head_success));
                        } else {
                            mRootView.showMessage(mApplication.getString(R.string.upload_head_failed));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(mApplication.getString(R.string.upload_head_failed));
                    }
                });
    }

    public void loginOut(){
        // User data is cleared before the logout event is posted and before the screen closes
        // itself.
        UserInfoManager.getInstance().onDestory();
        sendMessage();
        mRootView.killMyself();
    }


    private void sendMessage() {
        // The Message only carries the what code through EventBus; it is not sent through a
        // Handler.
        Message message = new Message();
        // The meaning of LOGIN_OUT_CODE is shared with whoever subscribes to the "intoMain" tag, so
        // both must change together.
        message.what = Constant.LOGIN_OUT_CODE;
        EventBus.getDefault().post(message , "intoMain");
    }

    private void updateUserInfo(UserInfo userInfo){
        // Copies seven profile fields, including the auth value and the token, into the
        // UserInfoManager singleton, each through its own update call.
        UserInfoManager.getInstance().updateHeadImg(userInfo.getHeadImg());
        UserInfoManager.getInstance().updateAuto(userInfo.getAuth());
        UserInfoManager.getInstance().updateName(userInfo.getName());
        UserInfoManager.getInstance().updateEmail(userInfo.getEmail());
        UserInfoManager.getInstance().updateMobile(userInfo.getMobile());
        UserInfoManager.getInstance().updateNickName(userInfo.getNickName());
        UserInfoManager.getInstance().updateToken(userInfo.getToken());
    }

    @Override
    public void onDestroy() {
        // Drops these references after the base class cleanup so the presenter no longer holds
        // them once the screen is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
