/*
 * Backs the "mine" screen. It checks whether the server has a message newer than the locally
 * stored maximum message id, tells the view to show or hide a red dot, and caches per-state
 * counts. getUserMaxMessageId does the message check alone; getMsgAndStateInfo zips that same
 * request with the state-count request, so both share one loading cycle. The two public Observable
 * builders only set up requests with empty parameters on the IO scheduler, and subscribing is left
 * to the caller. The constructor hands the image loader to the view straight away.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;

import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.MineContract;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.MaxMessageEntity;
import com.valvatia.louyi.mvp.model.entity.MsgAndStateEntity;
import com.valvatia.louyi.mvp.model.entity.StateNumEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private Gson mGson;


    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager, Gson mGson) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mGson = mGson;
        // Called from the constructor, so the view receives the loader as soon as the presenter
        // exists.
        mRootView.setImageLoader(mImageLoader);

    }

    /**
     * Shows the loading indicator at subscription and hides it after completion or error; results
     * arrive on the main thread.
     */
    public void getUserMaxMessageId() {
        Map<String, String> params = new HashMap<>();
        mModel.getUserMaxMessageId(params).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                mRootView.hideLoading();
            }
        }).compose(RxUtils.<BaseResult<MaxMessageEntity>>bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResult<MaxMessageEntity>>(mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseResult<MaxMessageEntity> maxMessageEntityBaseResult) {
                // A non-zero code skips both branches, so the red dot keeps its previous state.
                if (maxMessageEntityBaseResult.getCode() == 0) {
                    // The comparison is strict: a server id of 12 against a stored 10 shows the
                    // dot, while 10 against 10 hides it.
                    if (maxMessageEntityBaseResult.getData().getMessageId() > DataUtils.getMaxMessageId()) {
                        mRootView.showRedPoint(true);
                    } else {
                        mRootView.showRedPoint(false);
                    }
                }
            }
        });
    }

    /**
     * Returned without a subscription; getMsgAndStateInfo combines it with getUserMaxMsgId through
     * zip.
     */
    public Observable<BaseResult<List<StateNumEntity>>> getStateNumList() {
        Map<String, String> params = new HashMap<>();
        return mModel.getStateNumList(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseResult<MaxMessageEntity>> getUserMaxMsgId() {
        Map<String, String> params = new HashMap<>();
        return mModel.getUserMaxMessageId(params).subscribeOn(Schedulers.io());
    }

    public void getMsgAndStateInfo() {
        // Each result's data is copied only when its code is 0; otherwise that field of the entity
        // is left unset, and onNext checks it for null.
        Observable.zip(getUserMaxMsgId(), getStateNumList(), new BiFunction<BaseResult<MaxMessageEntity>, BaseResult<List<StateNumEntity>>, MsgAndStateEntity>() {
            @Override
            public MsgAndStateEntity apply(@NonNull BaseResult<MaxMessageEntity> maxMessageEntityBaseResult, @NonNull BaseResult<List<StateNumEntity>> listBaseResult) throws Exception {
                MsgAndStateEntity entity = new MsgAndStateEntity();
                if (maxMessageEntityBaseResult.getCode() == 0) {
                    entity.setMaxMessageEntity(maxMessageEntityBaseResult.getData());
                }
                if (listBaseResult.getCode() == 0) {
                    entity.setStateNumEntities(listBaseResult.getData());
                }
                return entity;
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                mRootView.hideLoading();

            }
        }).compose(RxUtils.<MsgAndStateEntity>bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<MsgAndStateEntity>(mErrorHandler) {
            @Override
            public void onNext(@NonNull MsgAndStateEntity msgAndStateEntity) {
                // Unlike getUserMaxMessageId, a missing max-message entity here hides the dot
                // instead of leaving it unchanged.
                if (msgAndStateEntity.getMaxMessageEntity() != null) {
                    if (msgAndStateEntity.getMaxMessageEntity().getMessageId() > DataUtils.getMaxMessageId()) {
                        mRootView.showRedPoint(true);
                    } else {
                        mRootView.showRedPoint(false);
                    }
                } else {
                    mRootView.showRedPoint(false);

                }
                // Counts are saved only when the list is non-null and non-empty, so an empty
                // response leaves whatever DataUtils already holds.
                if (msgAndStateEntity.getStateNumEntities() != null && msgAndStateEntity.getStateNumEntities().size() > 0) {
                    DataUtils.setStateNumData(msgAndStateEntity.getStateNumEntities(), mGson);
                }
            }
        });
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * Runs the base cleanup first, then drops this presenter's own references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        mGson = null;
    }
}
