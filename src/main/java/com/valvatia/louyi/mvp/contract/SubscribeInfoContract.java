/*
 * Contract for a subscription record with images. Model loads, saves or updates the record, adds
 * or deletes single images and fetches an upload token. View receives Gson and the loaded entity,
 * plus callbacks for submit, upload and delete results.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.valvatia.louyi.mvp.model.entity.SubscribeInfoEntity;
import com.google.gson.Gson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SubscribeInfoContract {

    /**
     * The method set matches EdiatProgressContract's View, with a SubscribeInfoEntity in place of
     * AuditEntity.
     */
    interface View extends IView{
        //是否提交成功跳转到上一个页面
        void isSuccess(boolean isJump,int position);
        //刷新View
        void updateView(SubscribeInfoEntity subscribeInfoEntity);
        //传入数据解析器
        void setGson(Gson gson);
        //上传认购书/贷款资料成功
        void uploadSuccess(ImgIdEntity imgIdEntity);
        //删除成功
        void deleteSuccess(int position);
    }

    interface Model extends IModel{
        Observable<BaseResult<SubscribeInfoEntity>> getSubscribeInfo(Map<String,String> params);//获取认购信息
        Observable<BaseResult<Object>> saveSubInfo(Map<String,String> params);//保存认购函信息。
        Observable<BaseResult<Object>> updateSubInfo(Map<String,String> params);//更新认购函信息
        /**
         * Takes only a parameter map, so the image to delete must be named inside it; no payload
         * comes back.
         */
        Observable<BaseResult<Object>> deleteImg(Map<String,String> params);//删除认购书    /签到报备/跟进图片
        Observable<BaseResult<ImgIdEntity>> addCustomerImg(Map<String,String> params);//新增图片      认购书/贷款资料
        Observable<BaseResult<HeadImgUpTokenEntity>> getUpToken(Map<String,String> params);//获取七牛图片UpToken

    }


}
