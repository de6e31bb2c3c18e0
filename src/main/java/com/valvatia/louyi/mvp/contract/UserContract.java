/*
 * Declares the two interfaces a user-list screen is built against: the model hands out users as an
 * Observable from getUsers, and the view takes the list adapter, an RxPermissions instance and
 * load-more start and end calls.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.User;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface UserContract {
    interface View extends IView {
        void setAdapter(DefaultAdapter adapter);

        RxPermissions getRxPermissions();

        void startLoadMore();

        void endLoadMore();
    }

    interface Model extends IModel {
        Observable<List<User>> getUsers(int lastIdQueried, boolean update);
    }
}
