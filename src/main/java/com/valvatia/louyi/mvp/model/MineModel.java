/*
 * Loads data for the personal page through two UserService requests: getStateNumList returns a
 * list of StateNumEntity counts, and getUserMaxMessageId returns the highest message id. Both pass
 * the presenter's map through HttpParamsUtils.getParameters and obtain the Retrofit service from
 * the repository manager. They share no state in this class, so they can be subscribed in any
 * order.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.MineContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.MaxMessageEntity;
import com.valvatia.louyi.mvp.model.entity.StateNumEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 我的Model
 */
@ActivityScope
public class MineModel extends BaseModel implements MineContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 各状态客户数量
     */
    @Override
    public Observable<BaseResult<List<StateNumEntity>>> getStateNumList(Map<String, String> params) {
        // The list arrives inside the BaseResult data field, which can be null, so check it before
        // iterating.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getStateNumList(HttpParamsUtils.getParameters(params, true));
    }

    /**
     * 获取用户最大消息ID
     */
    @Override
    public Observable<BaseResult<MaxMessageEntity>> getUserMaxMessageId(Map<String, String> params) {
        // The result wraps a single MaxMessageEntity rather than a list.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserMaxMessageId(HttpParamsUtils.getParameters(params, true));
    }
}
