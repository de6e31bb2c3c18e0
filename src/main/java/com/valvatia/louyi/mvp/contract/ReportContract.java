/*
 * Contract for reporting or editing a customer. Model adds, modifies or loads a customer and lists
 * advisers, each from a string parameter map. View refreshes from the customer entity or one
 * adviser, opens the phone's contacts and must supply an RxPermissions instance.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.AdviserEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.ModifyCustomerEntity;
import com.google.gson.Gson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ReportContract {

    interface View extends IView{
        void updateView(ModifyCustomerEntity modifyCustomerEntity);//刷新View

        void updateAdviserView(AdviserEntity adviserEntity,long checkid,boolean isSelect);//刷新顾问View

        void setGson(Gson gson);//传入数据解析器

        void openPhoneContract(); //打开手机联系人

        void  showSuccess(boolean isSuccess);//跳转到上一个页面

        /**
         * The View supplies the RxPermissions object, so permission requests are tied to the
         * View's own instance.
         */
        RxPermissions getRxPermissions(); //通用权限管理
    }

    interface Model extends IModel{

        Observable<BaseResult<Object>> addCustomer(Map<String,String> params);//补录
        Observable<BaseResult<Object>> addCustomerV(Map<String,String> params);//上传申请书/影响资料
        Observable<BaseResult<Object>> modifyCustomer(Map<String,String> params);//修改客户
        Observable<BaseResult<List<AdviserEntity>>> getAdviserList(Map<String,String> params);//获取顾问数据
        Observable<BaseResult<ModifyCustomerEntity>> getModifyCustomer(Map<String,String> params);//获取修改客户数据
    }
}
