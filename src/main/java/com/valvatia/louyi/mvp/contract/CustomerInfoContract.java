/*
 * Contract for one customer's property records. Model looks them up from a parameter map and
 * returns a single CustomerBuildInfoEntity in BaseResult. View takes that entity, an adapter for
 * its list and an empty-state toggle.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerBuildInfoEntity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface CustomerInfoContract {

    interface View extends IView{
        //刷新View
        void updateView(CustomerBuildInfoEntity customerBuildInfoEntity);

        //设置适配器
        void setAdapter(DefaultAdapter adapter);

        //显示无数据界面
        void showNodate(boolean show);
    }

    interface Model extends IModel{
        //获取用户Loft信息
        Observable<BaseResult<CustomerBuildInfoEntity>> getCustomerListByName(Map<String, String> params);

    }

}
