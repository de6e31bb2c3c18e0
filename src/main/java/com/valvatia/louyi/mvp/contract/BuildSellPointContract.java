/*
 * Empty View and Model pair that only binds a screen to the base MVP interfaces.
 */
package com.valvatia.louyi.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BuildSellPointContract {


    interface View extends  IView{

    }

    interface Model extends IModel{
    }
}
