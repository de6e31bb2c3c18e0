/*
 * Contract for the home listing of properties. Model fetches banners and a page of buildings, each
 * from a string parameter map as an RxJava Observable of BaseResult. View receives the banners,
 * adapter, image loader and Gson, and controls load-more and the empty state.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BannerEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildListEntity;
import com.google.gson.Gson;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface LoftContract {

    interface View extends IView{
        //设置Json解析器
        void setGson(Gson gson);

        // 设置适配器
        void setAdapter(DefaultAdapter adapter);

        //加载图片
        void setImageLoder(ImageLoader imageLoader);

        //禁止加载更多
        void isLoadAll(boolean isLast);

        //跟新banner
        void updateBanner(List<BannerEntity> bannerEntitys);

        //显示无数据界面
        void showNodate();

        //加载更多
        void startLoadMore();

        // 停止加载更多
        void  endLoadMore();
    }

    interface Model extends IModel{

        Observable<BaseResult<List<BannerEntity>>>getBannerList(Map<String,String> params);//获取Banner

        /**
         * Returns one BuildListEntity wrapper, not a list; isLoadAll in View is where the last
         * page is flagged.
         */
        Observable<BaseResult<BuildListEntity>> getBuildList(Map<String,String> params);//获取首页楼盘数据
    }
}
