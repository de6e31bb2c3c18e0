/*
 * Sends edits of single user profile fields to the backend and reflects the outcome in the view.
 * modifyBaseInfo picks a handler by the type constant. The email, nickname and name handlers each
 * put the value under one form key, call the matching model request and show a loading state while
 * it runs. On a reply they update the shared UserInfoManager cache before notifying and closing
 * the view. Errors go first to the injected RxErrorHandler and then to a type-specific failure
 * message, and onDestroy drops the injected references once the presenter is torn down.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.common.utils.Constant;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.ModifyBaseInfoContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ModifyBaseInfoPresenter extends BasePresenter<ModifyBaseInfoContract.Model, ModifyBaseInfoContract.View> {
  /**
   * Passed to every ErrorHandleSubscriber so that errors reach the app-wide handler before the
   * local onError reacts.
   */
  private RxErrorHandler mErrorHandler;
  /**
   * Used here only to resolve string resources for the success and failure messages.
   */
  private Application mApplication;
  private ImageLoader mImageLoader;
  private AppManager mAppManager;

  @Inject
  public ModifyBaseInfoPresenter(ModifyBaseInfoContract.Model model, ModifyBaseInfoContract.View rootView
          , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
    super(model, rootView);
    this.mErrorHandler = handler;
    this.mApplication = application;
    this.mImageLoader = imageLoader;
    this.mAppManager = appManager;
  }

  // type: 1 email, 2 real name, 3 nickname, 4 wechat, 5 mobile
  public void modifyBaseInfo(int type, String info) {
    // Type values that match none of the constants fall through to default, and no request is
    // sent.
    switch (type) {
      case Constant.MODIFY_TYPE_PHONE:
        modifyMobile(info);
        break;
      case Constant.MODIFY_TYPE_EMAIL:
        modifyEmail(info);
        break;
      case Constant.MODIFY_TYPE_NICKNAME:
        modifyNickName(info);
        break;
      case Constant.MODIFY_TYPE_NAME:
        modifyName(info);
        break;
      case Constant.MODIFY_TYPE_WEIXIN:
        modifyWeixin(info);
        break;
      default:
        break;
    }
  }

  private void modifyWeixin(String info) {
  }

  private void modifyMobile(String info) {
  }

  private void modifyEmail(String info) {
    // The server receives the new value under the "email" key; the nickname and name requests use
    // "nickName" and "name" instead.
    Map<String, String> params = new HashMap<>();
    params.put("email", info);
    // The first subscribeOn puts the network call on the io scheduler. The later
    // subscribeOn(mainThread) only governs where doOnSubscribe runs, so showLoading happens on the
    // main thread, and observeOn moves results back there for the view.
    mModel.modifyUserEmail(params).
            subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
              @Override
              public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                // This chain has no doAfterTerminate, so the loading state is cleared by hand here
                // and again in onError.
                mRootView.hideLoading();
                // The local cache changes only after a server reply arrives, so a failed request
                // leaves the cached email as it was; the reply object itself is not inspected.
                UserInfoManager.getInstance().updateEmail(info);
                mRootView.showMessage(mApplication.getString(R.string.modify_email_success));
                mRootView.sendMessage();
                // Closing the view comes last so that the message and sendMessage calls still
                // reach a live view.
                mRootView.killMyself();
              }

              @Override
              public void onError(@NonNull Throwable e) {
                // Lets RxErrorHandler process the error first; the failure text is shown
                // afterwards.
                super.onError(e);
                mRootView.hideLoading();
                mRootView.showMessage(mApplication.getString(R.string.modify_email_failed));
              }
            });
  }

  private void modifyNickName(String info) {
    Map<String, String> params = new HashMap<>();
    params.put("nickName", info);
    mModel.modifyUserNickName(params).
            subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
              @Override
              public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                mRootView.hideLoading();
                // Follows the same pattern as the email path: the new nickname is cached only
                // after a reply.
                UserInfoManager.getInstance().updateNickName(info);
                mRootView.showMessage(mApplication.getString(R.string.modify_nickname_success));
                mRootView.sendMessage();
                mRootView.killMyself();
              }

              @Override
              public void onError(@NonNull Throwable e) {
                super.onError(e);
                mRootView.hideLoading();
                mRootView.showMessage(mApplication.getString(R.string.modify_nickname_failed));
              }
            });
  }

  private void modifyName(String info) {
    Map<String, String> params = new HashMap<>();
    params.put("name", info);
    mModel.modifyUserName(params).
            subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(() -> mRootView.hideLoading())
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResult<Object>>(mErrorHandler) {
              @Override
              public void onNext(@NonNull BaseResult<Object> objectBaseResult) {
                mRootView.showMessage(mApplication.getString(R.string.modify_name_success));
                // The success message is shown before the cache update, unlike the email and
                // nickname paths; both happen before the view closes.
                UserInfoManager.getInstance().updateName(info);
                mRootView.sendMessage();
                mRootView.killMyself();
              }

              @Override
              public void onError(@NonNull Throwable e) {
                super.onError(e);
                mRootView.showMessage(mApplication.getString(R.string.modify_name_failed));
              }
            });
  }

  @Override
  public void onDestroy() {
    // Base cleanup runs first. The injected references are then nulled so the scoped presenter
    // holds nothing after its view is destroyed.
    super.onDestroy();
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }
}
