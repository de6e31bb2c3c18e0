/*
 * Contract for a signing record with images. Model loads, saves or updates the record, adds one
 * image, deletes all images and fetches an upload token. View is told of each outcome and receives
 * Gson and an image loader to render it.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.valvatia.louyi.mvp.model.entity.SignInfoResEntity;
import com.google.gson.Gson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;

import java.util.Map;

public interface SigningInfoContract {

    /**
     * Unlike EdiatProgressContract and SubscribeInfoContract, uploadSuccess here takes a position
     * and deleteSuccess takes none. The Model here deletes images only all at once.
     */
    interface View extends IView{
        //是否提交成功跳转到上一个页面
        void isSuccess(boolean isJump,int position);
        //更新View
        void updateView(SignInfoResEntity signInfoResEntity);
        //更新View数据解析器
        void setGson(Gson gson);
        //设置图片加载框架
        void setImageLoader(ImageLoader imageLoader);
        //上传报备成功
        void uploadSuccess(ImgIdEntity imgIdEntity,int position);
        //删除成功
        void deleteSuccess();
    }

    interface Model extends IModel{
        Observable<BaseResult<SignInfoResEntity>> getSignInfo(Map<String,String> params);//获取签到信息
        Observable<BaseResult<Object>> saveSignInfo(Map<String,String> params);//保存签到信息。
        Observable<BaseResult<Object>> updateSignInfo(Map<String,String> params);//更新签到信息
        Observable<BaseResult<Object>> deleteAllImg(Map<String,String> params);//一键删除所有报备信息
        Observable<BaseResult<ImgIdEntity>> uploadSignImg(Map<String,String> params);//新增签到图片
        Observable<BaseResult<HeadImgUpTokenEntity>> getUpToken(Map<String,String> params);//获取七牛upToken
    }


}
