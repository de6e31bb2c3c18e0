/*
 * Serves the personal info screen with three requests: fetching the user's info, fetching a head
 * image upload token, and updating the head image. Each method obtains UserService from the
 * inherited repository manager, builds parameters with HttpParamsUtils.getParameters using true,
 * and returns the Retrofit Observable without subscribing. The code here does not enforce any
 * order between the token request and the image update. Gson and Application are retained until
 * onDestroy nulls them.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.PersonalInfoContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PersonalInfoModel extends BaseModel implements PersonalInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PersonalInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The superclass teardown runs before the local fields are cleared, and both references are
     * null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<UserInfo>> getUserInfo(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getUserInfo(HttpParamsUtils.getParameters(params, true));
    }

    /**
     * The response is typed as HeadImgUpTokenEntity, unlike updateHeadImg, which returns an
     * untyped BaseResult.
     */
    @Override
    public Observable<BaseResult<HeadImgUpTokenEntity>> getUpToken(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getUpToken(HttpParamsUtils.getParameters(params, true));
    }

    @Override
    public Observable<BaseResult<Object>> updateHeadImg(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .updateHeadImg(HttpParamsUtils.getParameters(params, true));
    }
}
