/*
 * Fetches building lists for the search screen. getBuildList converts the presenter's parameters
 * with HttpParamsUtils.getParameters and calls UserService, obtained from the repository manager,
 * returning a BuildListEntity page. Gson and the Application are only kept here and released in
 * onDestroy.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.SearchContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 搜索楼盘Model
 */
@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SearchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * 楼盘列表
     */
    @Override
    public Observable<BaseResult<BuildListEntity>> getBuildList(Map<String, String> params) {
        // Each subscription returns one page as a BuildListEntity. Its hasNext value is 0 on the
        // last page, so the caller uses it to decide whether to ask for another page.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getBuildList(HttpParamsUtils.getParameters(params, true));
    }
}
