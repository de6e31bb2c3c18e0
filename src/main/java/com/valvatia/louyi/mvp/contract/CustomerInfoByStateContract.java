/*
 * Contract for a paged customer list filtered by state. Model returns one page of
 * CustomerInfoByStateEntity rows and the per-state counts as separate Observables. View exposes
 * load-more controls, a loading view, a refreshable settings popup, and call or message actions on
 * a contact number.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoByStateEntity;
import com.valvatia.louyi.mvp.model.entity.StateNumEntity;
import com.google.gson.Gson;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;

public interface CustomerInfoByStateContract {

    interface View extends IView{

        //tel点击
        void TelClick(String contactMobile);
        //msg点击
        void  MsgClick( String contactMobile);
        //禁止加载更多
        void isLoadAll(boolean isLast);

        //加载更多
        void startLoadMore();

        // 停止加载更多
        void  endLoadMore();

        //隐藏loadView
        void disLoadView();
        /**
         * Counterpart of disLoadView above; it shows the loading view again.
         */
        void showLoadView();
        //刷新设置框
        void updatePop();
        //设置Json解析器
        void setGson(Gson gson);
        //显示暂无数据
        void showNodate();
        // 设置适配器
        void setAdapter(DefaultAdapter adapter);
    }

    /**
     * Both requests take the same kind of string parameter map.
     */
    interface Model extends IModel{
        //获取用户信息列表
        Observable<BaseResult<List<CustomerInfoByStateEntity>>> getCustomerInfoByState(@FieldMap Map<String, String> params);
        //获取状态数量
        Observable<BaseResult<List<StateNumEntity>>> getStateNumList(@FieldMap Map<String, String> params);



    }

}
