/*
 * Customer-list contract. Model loads the customers to hand over as a list inside BaseResult. View
 * is given two adapters, one for the full list and one for search results.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerEntity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CustomerContract {

    interface View extends IView{


        //设置是否补录
        void hasResult(boolean hasResult);

        //设置适配器
        void setAdapter(DefaultAdapter adapter,DefaultAdapter searchResultAdapter);

        /**
         * Toggles the empty-data view.
         */
        void isShowNodate(boolean show);
    }

    interface Model extends IModel{
        Observable<BaseResult<List<CustomerEntity>>> getCustomerList(Map<String,String> params);//获取转交客户列表

    }

}
