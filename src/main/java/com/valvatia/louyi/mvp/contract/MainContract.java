/*
 * Contract for the main screen. View shows or hides a location indicator and the located city
 * name. Model offers five lookups (cities by initial, areas, distances, averages and categories),
 * each taking a string parameter map and returning a list inside BaseResult.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.AreaEntity;
import com.valvatia.louyi.mvp.model.entity.AverageEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CityEntity;
import com.valvatia.louyi.mvp.model.entity.ClassifyEntity;
import com.valvatia.louyi.mvp.model.entity.DistanceEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MainContract {
    interface View extends IView{

        //显示定位图标
        void showLocationLoading();

        //隐藏定位图标
        void hideLocationLoading();

        //显示定位城市
        void showLocationCity(String cityName);

        //跳转到上一个页面
        void sendMessage();


    }

    /**
     * The lookups are independent Observables; nothing here ties them to one another or fixes
     * their order.
     */
    interface Model extends IModel{
        // 根据轮询结果返回城市列表
        Observable<BaseResult<List<CityEntity>>>getCityListByInitial(Map<String,String> params);
        //请求客户Loft区域
        Observable<BaseResult<List<AreaEntity>>> getAreaList(Map<String,String> params);
        //请求客户Loft距离
        Observable<BaseResult<List<DistanceEntity>>> getDistanceList(Map<String,String> params);
        //请求客户Loft雷达
        Observable<BaseResult<List<AverageEntity>>> getAverageList(Map<String,String> params);
        //请求客户Loft分类
        Observable<BaseResult<List<ClassifyEntity>>> getClassifyList(Map<String,String> params);



    }
}
