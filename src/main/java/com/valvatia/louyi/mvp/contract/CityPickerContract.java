/*
 * City picker contract: its View only receives a Gson instance, and its Model adds nothing to
 * IModel.
 */
package com.valvatia.louyi.mvp.contract;

import com.google.gson.Gson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CityPickerContract {



    interface View extends IView{


        void setGson(Gson gson);
    }

    interface Model extends IModel{

    }
}
