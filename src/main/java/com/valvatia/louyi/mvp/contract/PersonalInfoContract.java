/*
 * Personal-info contract. Model loads the UserInfo, fetches an upload token and updates the head
 * image. View gets an image loader and Gson, and refreshes either all its data or just the avatar.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.google.gson.Gson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;

import java.util.Map;

public interface PersonalInfoContract {

    interface View extends IView{
        void setImageLoader(ImageLoader imageLoader);//加载图片框架
        void updateInfoToView();  //更新数据到View层
        void updateHead();  //更新头像
        void setGson(Gson gosn); //传入数据解析器
    }

    interface Model extends IModel{
        Observable<BaseResult<UserInfo>> getUserInfo(Map<String,String> params);//获取用户信息
        /**
         * Returns the token as a HeadImgUpTokenEntity, the same type the other image-uploading
         * contracts use.
         */
        Observable<BaseResult<HeadImgUpTokenEntity>> getUpToken(Map<String,String> params);
        Observable<BaseResult<Object>> updateHeadImg(Map<String,String> params);
    }
}
