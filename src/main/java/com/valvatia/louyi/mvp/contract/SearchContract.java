/*
 * Search contract. Model runs a building search from a parameter map and returns one
 * BuildListEntity in BaseResult. View takes the result adapter and an empty-state toggle.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildListEntity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SearchContract {

    interface View extends IView{
        // 设置适配器
        void setAdapter(DefaultAdapter adapter);
        //显示无数据界面
        void showNodate(boolean show);


    }

    interface Model extends IModel{

        Observable<BaseResult<BuildListEntity>> getBuildList(Map<String, String> params);

    }
}
