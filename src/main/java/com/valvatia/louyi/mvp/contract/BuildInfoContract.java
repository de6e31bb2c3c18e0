/*
 * Contract for a property-detail screen. Model fetches the full building record and its
 * surroundings as separate requests, each from a string parameter map and returned as an RxJava
 * Observable of BaseResult. View receives each result through its own update method.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildAllInfoEntity;
import com.valvatia.louyi.mvp.model.entity.BuildDistanceInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;

import java.util.Map;

public interface BuildInfoContract {

    interface View extends IView{
        // 刷新 view
        void updateView(BuildAllInfoEntity buildAllInfoEntity);

        void setImageLoder(ImageLoader imageLoader);

        /**
         * Takes only a flag, while showNodateMessage below takes the text to show instead.
         */
        void showNodate(boolean isNodate);

        void showNodateMessage( String message);

        void updateDistance(BuildDistanceInfoEntity distanceInfoEntity);
    }

    interface Model extends IModel{

        //获取楼盘信息
        Observable<BaseResult<BuildAllInfoEntity>> getBuildInfo(Map<String, String> params);

        //请求所选楼盘的周边信息
        Observable<BaseResult<BuildDistanceInfoEntity>> getBuildDistanceInfo(Map<String, String> params);
    }
}
