/*
 * Drives the main screen's startup: it asks the shared location singleton for a fix, receives the
 * result through its own callback, picks a city name, then loads five configuration lists for that
 * city in parallel and stores them. startGetLocation registers this presenter as the callback
 * before starting location, so onLoactionCallBack can only run after that call. The callback
 * writes coordinates and city to static application fields, then passes the chosen city to
 * getConfig. getConfig zips the area, classify, average, distance and city requests into one
 * SelectSourceInfoEntity, saves each list through DataUtils with the shared Gson, and then
 * notifies the view.
 */
package com.valvatia.louyi.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.base.LocationCallBack;
import com.valvatia.louyi.common.base.LocationManager;
import com.valvatia.louyi.common.utils.DataUtils;
import com.valvatia.louyi.common.utils.RxUtils;
import com.valvatia.louyi.mvp.contract.MainContract;
import com.valvatia.louyi.mvp.model.entity.AreaEntity;
import com.valvatia.louyi.mvp.model.entity.AverageEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CityEntity;
import com.valvatia.louyi.mvp.model.entity.ClassifyEntity;
import com.valvatia.louyi.mvp.model.entity.DistanceEntity;
import com.valvatia.louyi.mvp.model.entity.LocationEntity;
import com.valvatia.louyi.mvp.model.entity.SelectSourceInfoEntity;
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
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
 public  class MainPresenter extends BasePresenter<MainContract.Model,MainContract.View> implements LocationCallBack{
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private Gson mGson;
    /**
     * Set only by startGetLocation and null until then, which is why onDestroy checks it before
     * stopping location.
     */
    private LocationManager locationManager;


    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager,Gson mGson) {
        super(model,rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mGson = mGson;
    }

    public AppManager getAppManager() {
        return mAppManager;
    }

    /**
     * Registers this presenter on the singleton before starting, so the first result has somewhere
     * to go; the location spinner shown here is hidden again in onLoactionCallBack.
     */
    public void startGetLocation(){
        locationManager = LocationManager.getInstance();
        locationManager.setLocationCallBack(this);
        mRootView.showLocationLoading();
        locationManager.startLocation();

    }

    /**
     * Because zip waits for one emission from every source, the merged entity is built only after
     * all five requests have answered; if any one fails, the error goes to the
     * ErrorHandleSubscriber and nothing is stored. Only the area request receives the city; the
     * other four send empty parameter maps.
     */
    public void getConfig(String cityName){
        Observable.zip(getAreaList(cityName), getClassify(), getAveryge(), getDistance(), getCityListByInitial(),new Function5< BaseResult<List<AreaEntity>>,  BaseResult<List<ClassifyEntity>>,  BaseResult<List<AverageEntity>>,  BaseResult<List<DistanceEntity>>,  BaseResult<List<CityEntity>>,  SelectSourceInfoEntity>() {
            @Override
            public SelectSourceInfoEntity apply( final BaseResult<List<AreaEntity>> AreaEntitys, final BaseResult<List<ClassifyEntity>> ClassifyEntitys, final BaseResult<List<AverageEntity>> AverageEntitys, final BaseResult<List<DistanceEntity>> DistanceEntitys, final BaseResult<List<CityEntity>> CityEntitys) throws Exception {
                SelectSourceInfoEntity selectSourceInfoEntity = new SelectSourceInfoEntity();
                selectSourceInfoEntity.setAreaEntityList(AreaEntitys.getData());
                selectSourceInfoEntity.setClassifyEntities(ClassifyEntitys.getData());
                selectSourceInfoEntity.setAverageEntities(AverageEntitys.getData());
                selectSourceInfoEntity.setDistanceEntities(DistanceEntitys.getData());
                selectSourceInfoEntity.setCityEntities(CityEntitys.getData());
                return selectSourceInfoEntity;
            }


        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Shown at subscription and hidden in doAfterTerminate, which runs after both
                // completion and error.
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                    mRootView.hideLoading();
            }
        }).compose(RxUtils.<SelectSourceInfoEntity>bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<SelectSourceInfoEntity>(mErrorHandler) {
            @Override
            public void onNext(@NonNull SelectSourceInfoEntity selectSourceInfoEntity) {
                // Each list is serialized through DataUtils with the injected Gson; sendMessage is
                // called only after all five setters have run.
                DataUtils.setAreaData(selectSourceInfoEntity.getAreaEntityList(),mGson);
                DataUtils.setClassifyData(selectSourceInfoEntity.getClassifyEntities(),mGson);
                DataUtils.setAverageData(selectSourceInfoEntity.getAverageEntities(),mGson);
                DataUtils.setDistanceData(selectSourceInfoEntity.getDistanceEntities(),mGson);
                DataUtils.setCityData(selectSourceInfoEntity.getCityEntities(),mGson);
                mRootView.sendMessage();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * The key "cityName" carries the city chosen in onLoactionCallBack, either the located one or
     * the default string.
     */
    private Observable<BaseResult<List<AreaEntity>>> getAreaList(String cityName){
        Map<String,String> params = new HashMap<>();
        params.put("cityName",cityName);
        return mModel.getAreaList(params).subscribeOn(Schedulers.io());
    }

    private  Observable<BaseResult<List<ClassifyEntity>>> getClassify(){
        Map<String,String> params = new HashMap<>();
        return mModel.getClassifyList(params).subscribeOn(Schedulers.io());
    }

    private Observable<BaseResult<List<AverageEntity>>> getAveryge(){
        Map<String,String> params = new HashMap<>();
        return mModel.getAverageList(params).subscribeOn(Schedulers.io());

    }

    private Observable<BaseResult<List<DistanceEntity>>> getDistance(){
        Map<String,String> params = new HashMap<>();
        return mModel.getDistanceList(params).subscribeOn(Schedulers.io());
    }

    private Observable<BaseResult<List<CityEntity>>> getCityListByInitial(){
        Map<String,String> params = new HashMap<>();
        return mModel.getCityListByInitial(params).subscribeOn(Schedulers.io());
    }

    /**
     * Stops location and clears the callback before dropping the manager, so the singleton no
     * longer holds a reference to this presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        if (locationManager != null) {
            locationManager.stopLocation();
            locationManager.setLocationCallBack(null);
        }
        locationManager = null;
    }

    /**
     * Location is stopped on the first result, so one fix leads to one getConfig call. The static
     * WEApplication fields are written in every case, including state 1. State 1 shows the
     * entity's describe text and loads the default city. Any other state uses the located city,
     * unless TextUtils.isEmpty finds it null or "", in which case the default is used: a city of
     * "" shows default_city and calls getConfig(default_city).
     */
    @Override
    public void onLoactionCallBack(LocationEntity entity) {
        mRootView.hideLocationLoading();
        locationManager.stopLocation();
        String city = entity.getCity();
        WEApplication.lon = entity.getLongitude();
        WEApplication.lat = entity.getLatitude();
        WEApplication.currentCity = entity.getCity();
        if (entity.getState()==1){
            mRootView.showLocationCity(mApplication.getString(R.string.default_city));
            mRootView.showMessage(entity.getDescribe());
            getConfig(mApplication.getString(R.string.default_city));

        }else {
            if (!TextUtils.isEmpty(city)){
                mRootView.showLocationCity(city);
                getConfig(city);
            }else {
                mRootView.showLocationCity(mApplication.getString(R.string.default_city));
                getConfig(mApplication.getString(R.string.default_city));
            }
        }
    }
}
