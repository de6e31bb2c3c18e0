/*
 * Contract for editing an application's progress record. Model loads an AuditEntity, submits or
 * updates it, and adds or deletes images. View is told of each outcome through callbacks, which
 * carry a list position where an item changed.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.AuditEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.google.gson.Gson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface EdiatProgressContract {

    interface View extends IView{
        //请求成功 状态
        void isSuccess(boolean isJump,int position);
        //刷新view
        void updateView(AuditEntity auditEntity);
        //设置解析器
        void setGson(Gson gson);
        //上传图片成功
        void uploadSuccess(ImgIdEntity imgIdEntity);

        //删除成功
        void deleteSuccess(int position);
    }

    interface Model extends IModel{

        Observable<BaseResult<AuditEntity>> getAuthInfo(Map<String,String> params);//获取用户信息
        Observable<BaseResult<Object>> submitAudit(Map<String,String> params);//提交审核
        Observable<BaseResult<Object>> updateSubmitInfo(Map<String,String> params);//修改申请进度信息
        /**
         * Returns no payload; deleteSuccess(int) in View takes the list position instead.
         */
        Observable<BaseResult<Object>> deleteImg(Map<String,String> params);          //删除上传图片
        /**
         * Its ImgIdEntity result is the same type that uploadSuccess takes in View.
         */
        Observable<BaseResult<ImgIdEntity>> addCustomerImg(Map<String,String> params);  //添加申请书上传图片/影响资料
        Observable<BaseResult<HeadImgUpTokenEntity>> getUpToken(Map<String,String> params);  //获取七牛upToken

    }
}
