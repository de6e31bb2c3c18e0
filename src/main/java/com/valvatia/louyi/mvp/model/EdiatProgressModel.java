/*
 * Backs the EdiatProgressContract presenter with six server calls, covering auth info, audit
 * submission and update, adding and deleting customer images, and fetching an upload token. Each
 * method is a single delegation: it fetches the UserService Retrofit interface from the inherited
 * repository manager, runs the caller's map through HttpParamsUtils.getParameters with true, and
 * returns the resulting Observable untouched. No request is made until a subscriber attaches. Gson
 * and Application are stored at construction and released in onDestroy; the methods keep no other
 * state, so they can be called in any order.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.EdiatProgressContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.AuditEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class EdiatProgressModel extends BaseModel implements EdiatProgressContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public EdiatProgressModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;

    }

    /**
     * Releases the Gson and Application references after BaseModel's own cleanup so the destroyed
     * model no longer keeps them alive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service is looked up again on every call rather than kept in a field, so this model
     * holds no service reference of its own.
     */
    @Override
    public Observable<BaseResult<AuditEntity>> getAuthInfo(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getAuthInfo(HttpParamsUtils.getParameters(params, true));
    }

    /**
     * submitAudit, updateSubmitInfo and deleteImg all return BaseResult<Object>, so callers get
     * only the result envelope and no typed payload.
     */
    @Override
    public Observable<BaseResult<Object>> submitAudit(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .submitAudit(HttpParamsUtils.getParameters(params, true));
    }

    @Override
    public Observable<BaseResult<Object>> updateSubmitInfo(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .updateSubmitInfo(HttpParamsUtils.getParameters(params,true));
    }

    /**
     * Unlike the other write calls, this one yields a typed ImgIdEntity payload inside the
     * BaseResult.
     */
    @Override
    public Observable<BaseResult<ImgIdEntity>> addCustomerImg(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .addCustomerImg(HttpParamsUtils.getParameters(params,true));
    }

    @Override
    public Observable<BaseResult<Object>> deleteImg(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .deleteImg(HttpParamsUtils.getParameters(params,true));
    }

    /**
     * No order between this call and the image calls is enforced here; any sequencing is left to
     * the caller.
     */
    @Override
    public Observable<BaseResult<HeadImgUpTokenEntity>> getUpToken(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUpToken(HttpParamsUtils.getParameters(params,true));
    }
}
