/*
 * Photo-picker contract whose View has one getPhoto callback and whose Model is empty.
 */
package com.valvatia.louyi.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PhotoPickerContract {

    interface View extends IView{
         void getPhoto();//获取图片
    }

    interface Model extends IModel{

    }

}
