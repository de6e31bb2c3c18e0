/*
 * Defines the authentication screen's contract in two parts. View holds callbacks that refresh the
 * screen from an AuthInfoEntity, switch state views and report a submission. Model holds four
 * requests; each takes a string-to-string parameter map and returns an RxJava Observable of
 * BaseResult.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.AuthInfoEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.Observable;

import java.util.Map;

public interface AuthenticationContract {

    interface View extends IView{


        //跳转到上一个页面
        void sendMessage();

        //刷新View
        void updateView(AuthInfoEntity authInfoEntity);

        //加载图片
        void setImageLoder(ImageLoader imageLoader);

        //显示界面状态
        void showStateView(int state);

        //判断是否成功
        void isSuccess();

        //已成功提交认证，通知刷新上一个界面
        void updateAuthImg(int position);
        //隐藏All
        void hideStateView();
    }

    /**
     * The upload token comes back as a HeadImgUpTokenEntity, while authUser and uploadAuthImg
     * carry no payload in their BaseResult<Object>.
     */
    interface Model extends IModel{

        //获取用户相关信息
        Observable<BaseResult<AuthInfoEntity>> getUserOtherInfo(Map<String,String> params);
        //进行认证
        Observable<BaseResult<Object>> authUser(Map<String,String> params);
        //上传认证图片
        Observable<BaseResult<Object>> uploadAuthImg(Map<String,String> params);
        //获取七牛云UpToken
        Observable<BaseResult<HeadImgUpTokenEntity>> getUpToken(Map<String,String> params);


    }

}
