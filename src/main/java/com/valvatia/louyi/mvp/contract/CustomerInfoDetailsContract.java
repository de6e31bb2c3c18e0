/*
 * Customer detail contract. Model fetches the detail entity and sends a next-step request whose
 * result carries no payload. View refreshes from the entity and is told through nextStep(boolean)
 * whether to move on.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoDetilEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface CustomerInfoDetailsContract {
    interface View extends IView{
        //下一步
        void nextStep(boolean isJump);
        //刷新view
        void updateView(CustomerInfoDetilEntity customerInfoDetilEntity);
    }

    interface Model extends IModel{
        Observable<BaseResult<CustomerInfoDetilEntity>> getCustomerInfo(Map<String, String> params); // 获取信息

        Observable<BaseResult<Object>> nextStep(Map<String, String> params);//下一步操作

    }

}
