/*
 * Contract for picking properties. Model loads pages of buildings and the area list. View takes
 * Gson and an adapter, controls load-more, waiting and empty states, receives areas and buildings,
 * and reports how many items its list holds.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.AreaEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildEntity;
import com.valvatia.louyi.mvp.model.entity.BuildListEntity;
import com.google.gson.Gson;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SelectLoftContract {

    /**
     * getCurrentCount is the one View method that returns data: the number of items now in its
     * list.
     */
    interface View extends IView{
        //设置Json解析器
        void setGson(Gson gson);
        // 设置适配器
        void setAdapter(DefaultAdapter adapter);
        //禁止加载更多
        void isLoadAll(boolean isLast);
        //加载更多
        void startLoadMore();
        // 停止加载更多
        void  endLoadMore();
        // 更新区域
        void updateArea(List<AreaEntity> areaEntitys);
        // 更新Date
        void updateDate(List<BuildEntity> buildEntityList);
        //是否可以滑动
        void isSelected(boolean selected);
        //显示等待框
        void showLoadingWait();
        //隐藏等待框
        void hideLoadingWait();
        //显示无数据
        void isShowNoDate(boolean show);

        //获取当前列表中的个数
        int getCurrentCount();
    }

    interface Model extends IModel{

        Observable<BaseResult<BuildListEntity>> getBuildList(Map<String,String> params);//获取楼盘列表，根据是否已报备
        /**
         * Returns a plain List of AreaEntity, the same type that updateArea in View takes.
         */
        Observable<BaseResult<List<AreaEntity>>> getAreaList(Map<String,String> params); //获取区域数据

    }

}
