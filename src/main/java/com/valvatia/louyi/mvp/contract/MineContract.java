/*
 * Profile-page contract. Model fetches per-state counts and the user's highest message id. View
 * gets an image loader and a switch for the red dot.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.MaxMessageEntity;
import com.valvatia.louyi.mvp.model.entity.StateNumEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MineContract {

    interface View extends IView{
        void setImageLoader(ImageLoader imageLoader);//加载图片框架

        void showRedPoint(boolean flag);//判断是否显示红点



    }

    interface Model extends IModel{

        /**
         * Same signature as the counts request in CustomerInfoByStateContract.
         */
        Observable<BaseResult<List<StateNumEntity>>> getStateNumList(Map<String,String> params);

        Observable<BaseResult<MaxMessageEntity>> getUserMaxMessageId(Map<String, String> params); //获取用户最大消息ID

    }

}
