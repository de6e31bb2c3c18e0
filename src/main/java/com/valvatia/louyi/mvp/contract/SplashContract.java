/*
 * Splash contract: View launches the main screen, is told when permissions are granted and
 * supplies an RxPermissions object; Model is empty.
 */
package com.valvatia.louyi.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface SplashContract {

    interface View extends IView{
              void launchMain();//启动主页面
              void onRequestPermissionSuccess();//权限管理
              RxPermissions getRxPerissions();//通用权限管理
    }

    interface Model extends IModel{

    }

}
