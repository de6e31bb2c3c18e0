/*
 * Declares the HTTP endpoints as Retrofit methods. A proxy built from this interface turns each
 * call into a request whose relative path resolves against the Retrofit instance's base URL, and
 * returns the response as an RxJava Observable. Three methods are exceptions: getUsers and the
 * city and area lookups. Every other method is a form-encoded POST whose body comes from a single
 * String-to-String map, so callers put each form field into that map. Retrofit rejects a null map
 * or a null value in it. The two lookups send their map as query parameters instead. Responses
 * arrive wrapped in BaseResult, typed Object where the data has no declared type.
 */
package com.valvatia.louyi.mvp.model.api.service;

import com.valvatia.louyi.mvp.model.entity.AdviserEntity;
import com.valvatia.louyi.mvp.model.entity.AreaEntity;
import com.valvatia.louyi.mvp.model.entity.AuditEntity;
import com.valvatia.louyi.mvp.model.entity.AuthInfoEntity;
import com.valvatia.louyi.mvp.model.entity.AverageEntity;
import com.valvatia.louyi.mvp.model.entity.BannerEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildAllInfoEntity;
import com.valvatia.louyi.mvp.model.entity.BuildDistanceInfoEntity;
import com.valvatia.louyi.mvp.model.entity.BuildListEntity;
import com.valvatia.louyi.mvp.model.entity.CityEntity;
import com.valvatia.louyi.mvp.model.entity.ClassifyEntity;
import com.valvatia.louyi.mvp.model.entity.CustomerBuildInfoEntity;
import com.valvatia.louyi.mvp.model.entity.CustomerEntity;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoByStateEntity;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoDetilEntity;
import com.valvatia.louyi.mvp.model.entity.DistanceEntity;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.valvatia.louyi.mvp.model.entity.MaxMessageEntity;
import com.valvatia.louyi.mvp.model.entity.MessageAllEntity;
import com.valvatia.louyi.mvp.model.entity.ModifyCustomerEntity;
import com.valvatia.louyi.mvp.model.entity.SignInfoResEntity;
import com.valvatia.louyi.mvp.model.entity.StateNumEntity;
import com.valvatia.louyi.mvp.model.entity.SubscribeInfoEntity;
import com.valvatia.louyi.mvp.model.entity.User;
import com.valvatia.louyi.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * ================================================
 * 通过 Retrofit#create 方法所创建的代理对象调用本接口中定义的方法,来构造请求
 * <p>
 * ================================================
 */
public interface UserService {
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * 分页获取用户列表
     *
     * @return {@link Observable} 于RxJava2.x
     *
     */
    @GET("users")
    @Headers(HEADER_API_VERSION)
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);


    /**
     * 获取其他信息
     */
    @FormUrlEncoded
    @POST("wx/getUserOtherInfo")
    Observable<BaseResult<AuthInfoEntity>> getUserOtherInfo(@FieldMap Map<String, String> req);

    /**
     * 获取七牛上传token
     */
    @FormUrlEncoded
    @POST("wx/getUpToken")
    Observable<BaseResult<HeadImgUpTokenEntity>> getUpToken(@FieldMap Map<String, String> req);

    /**
     * 按首字母获取城市列表
     */
    @GET("wx/getCityListByInitial")
    Observable<BaseResult<List<CityEntity>>> getCityListByInitial(@QueryMap Map<String, String> req);


    /**
     * 获取省市区列表
     */
    @GET("wx/getAreaList")
    Observable<BaseResult<List<AreaEntity>>> getAreaList(@QueryMap Map<String, String> req);

    /**
     * 获取签约人列表
     */
    @FormUrlEncoded
    @POST("wx/getAdviserList")
    Observable<BaseResult<List<AdviserEntity>>> getAdviserList(@FieldMap Map<String, String> req);


    /**
     * 获取待修改的客户信息
     */
    @FormUrlEncoded
    @POST("wx/getModifyCustomer")
    Observable<BaseResult<ModifyCustomerEntity>> getModifyCustomer(@FieldMap Map<String, String> req);


    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("wx/getUserInfo")
    Observable<BaseResult<UserInfo>> getUserInfo(@FieldMap Map<String, String> req);

    /**
     * 业务员登录
     */
    @FormUrlEncoded
    @POST("wx/login")
    Observable<BaseResult<UserInfo>> login(@FieldMap Map<String, String> req);

    /**
     * 修改用户密码
     */
    @FormUrlEncoded
    @POST("wx/modifyUserPwd")
    Observable<BaseResult<Object>> modifyUserPwd(@FieldMap Map<String, String> req);

    /**
     * 更新用户密码
     */
    @FormUrlEncoded
    @POST("wx/updateUserPwd")
    Observable<BaseResult<UserInfo>> updateUserPwd(@FieldMap Map<String, String> req);

    /**
     * 发送重置密码验证码
     */
    @FormUrlEncoded
    @POST("wx/sendResetCode")
    Observable<BaseResult<Object>> sendResetCode(@FieldMap Map<String, String> req);

    /**
     * 获取分类列表
     */
    @FormUrlEncoded
    @POST("wx/getClassifyList")
    Observable<BaseResult<List<ClassifyEntity>>> getClassifyList(@FieldMap Map<String, String> req);

    /**
     * 获取活动列表
     */
    @FormUrlEncoded
    @POST("wx/getBannerList")
    Observable<BaseResult<List<BannerEntity>>> getBannerList(@FieldMap Map<String, String> req);

    /**
     * 项目列表
     */
    @FormUrlEncoded
    @POST("wx/getBuildList")
    Observable<BaseResult<BuildListEntity>> getBuildList(@FieldMap Map<String, String> req);

    /**
     * 均价信息
     */
    @FormUrlEncoded
    @POST("wx/getAverageList")
    Observable<BaseResult<List<AverageEntity>>> getAverageList(@FieldMap Map<String, String> req);

    /**
     * 距离信息
     */
    @FormUrlEncoded
    @POST("wx/getDistanceList")
    Observable<BaseResult<List<DistanceEntity>>> getDistanceList(@FieldMap Map<String, String> req);

    /**
     * 楼盘详情
     */
    @FormUrlEncoded
    @POST("wx/getBuildInfo")
    Observable<BaseResult<BuildAllInfoEntity>> getBuildInfo(@FieldMap Map<String, String> req);

    /**
     * 七牛上传获取图片id
     */
    @FormUrlEncoded
    @POST("wx/uploadSignImg")
    Observable<BaseResult<ImgIdEntity>> uploadSignImg(@FieldMap Map<String, String> req);

    /**
     * 获取客户列表
     */
    @FormUrlEncoded
    @POST("wx/getCustomerList")
    Observable<BaseResult<List<CustomerEntity>>> getCustomerList(@FieldMap Map<String, String> req);

    /**
     * 按名称获取客户列表
     */
    @FormUrlEncoded
    @POST("wx/getCustomerListByName")
    Observable<BaseResult<CustomerBuildInfoEntity>> getCustomerListByName(@FieldMap Map<String, String> req);

    /**
     * 修改客户
     */
    @FormUrlEncoded
    @POST("wx/modifyCustomer")
    Observable<BaseResult<Object>> modifyCustomer(@FieldMap Map<String, String> req);

    /**
     * 下一步
     */
    @FormUrlEncoded
    @POST("wx/nextStep")
    Observable<BaseResult<Object>> nextStep(@FieldMap Map<String, String> req);


    /**
     * 项目距离详情
     */
    @FormUrlEncoded
    @POST("wx/getBuildDistanceInfo")
    Observable<BaseResult<BuildDistanceInfoEntity>> getBuildDistanceInfo(@FieldMap Map<String, String> req);


    /**
     * 获取实名验证信息
     */
    @FormUrlEncoded
    @POST("wx/getAuthInfo")
    Observable<BaseResult<AuditEntity>> getAuthInfo(@FieldMap Map<String, String> req);


    /**
     * 提交审核
     */
    @FormUrlEncoded
    @POST("wx/submitAudit")
    Observable<BaseResult<Object>> submitAudit(@FieldMap Map<String, String> req);

    /**
     * 绑定邮箱
     */
    @FormUrlEncoded
    @POST("wx/modifyUserEmail")
    Observable<BaseResult<Object>> modifyUserEmail(@FieldMap Map<String, String> req);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("wx/feedBack")
    Observable<BaseResult<Object>> feedBack(@FieldMap Map<String, String> req);


    /**
     * 修改用户昵称
     */
    @FormUrlEncoded
    @POST("wx/modifyUserNickName")
    Observable<BaseResult<Object>> modifyUserNickName(@FieldMap Map<String, String> req);

    /**
     * 根据状态查询客户列表信息
     */
    @FormUrlEncoded
    @POST("wx/getCustomerInfoByState")
    Observable<BaseResult<List<CustomerInfoByStateEntity>>> getCustomerInfoByState(@FieldMap Map<String, String> req);

    /**
     * 根据客户id获取客户详细信息
     */
    @FormUrlEncoded
    @POST("wx/getCustomerInfo")
    Observable<BaseResult<CustomerInfoDetilEntity>> getCustomerInfo(@FieldMap Map<String, String> req);

    /**
     * 删除图片
     */
    @FormUrlEncoded
    @POST("wx/deleteImg")
    Observable<BaseResult<Object>> deleteImg(@FieldMap Map<String, String> req);


    /**
     * 删除全部图片
     */
    @FormUrlEncoded
    @POST("wx/deleteAllImg")
    Observable<BaseResult<Object>> deleteAllImg(@FieldMap Map<String, String> req);


    /**
     * 报备首页获取各状态客户数量
     */
    @FormUrlEncoded
    @POST("wx/getStateNumList")
    Observable<BaseResult<List<StateNumEntity>>> getStateNumList(@FieldMap Map<String, String> req);

    /**
     * 修改用户名
     */
    @FormUrlEncoded
    @POST("wx/modifyUserName")
    Observable<BaseResult<Object>> modifyUserName(@FieldMap Map<String, String> req);

    /**
     * 上传图片（实名认证轮播图）
     */
    @FormUrlEncoded
    @POST("wx/uploadAuthImg")
    Observable<BaseResult<Object>> uploadAuthImg(@FieldMap Map<String, String> req);

    /**
     * 保存预约信息
     */
    @FormUrlEncoded
    @POST("wx/saveSubInfo")
    Observable<BaseResult<Object>> saveSubInfo(@FieldMap Map<String, String> req);

    /**
     * 更新预约信息
     */
    @FormUrlEncoded
    @POST("wx/updateSubmitInfo")
    Observable<BaseResult<Object>> updateSubmitInfo(@FieldMap Map<String, String> req);


    /**
     * 获取用户消息列表
     */
    @FormUrlEncoded
    @POST("wx/getUserMessageList")
    Observable<BaseResult<MessageAllEntity>> getUserMessageList(@FieldMap Map<String, String> req);


    /**
     * 获取最新消息id
     */
    @FormUrlEncoded
    @POST("wx/getUserMaxMessageId")
    Observable<BaseResult<MaxMessageEntity>> getUserMaxMessageId(@FieldMap Map<String, String> req);


    /**
     * 更新预约信息
     */
    @FormUrlEncoded
    @POST("wx/updateSubInfo")
    Observable<BaseResult<Object>> updateSubInfo(@FieldMap Map<String, String> req);

    /**
     * 获取预约信息
     */
    @FormUrlEncoded
    @POST("wx/getSubscribeInfo")
    Observable<BaseResult<SubscribeInfoEntity>> getSubscribeInfo(@FieldMap Map<String, String> req);


    /**
     * 修改头像
     */
    @FormUrlEncoded
    @POST("wx/updateHeadImg")
    Observable<BaseResult<Object>> updateHeadImg(@FieldMap Map<String, String> req);


    /**
     * 更新签约信息
     */
    @FormUrlEncoded
    @POST("wx/updateSignInfo")
    Observable<BaseResult<Object>> updateSignInfo(@FieldMap Map<String, String> req);


    /**
     * 七牛上传获取图片id
     */
    @FormUrlEncoded
    @POST("wx/addCustomerImg")
    Observable<BaseResult<ImgIdEntity>> addCustomerImg(@FieldMap Map<String, String> req);


    /**
     * 保存签约客户
     */
    @FormUrlEncoded
    @POST("wx/saveSignInfo")
    Observable<BaseResult<Object>> saveSignInfo(@FieldMap Map<String, String> req);


    /**
     * 通过ID获取预签约详情
     */
    @FormUrlEncoded
    @POST("wx/getSignInfo")
    Observable<BaseResult<SignInfoResEntity>> getSignInfo(@FieldMap Map<String, String> req);

    /**
     * 手机号注册
     */
    @FormUrlEncoded
    @POST("wx/mobileRegister")
    Observable<BaseResult<UserInfo>> mobileRegister(@FieldMap Map<String, String> req);


    /**
     * 获取注册验证码
     */
    @FormUrlEncoded
    @POST("wx/registerCode")
    Observable<BaseResult<Object>> registerCode(@FieldMap Map<String, String> req);


    /**
     * 认证user
     */
    @FormUrlEncoded
    @POST("wx/authUser")
    Observable<BaseResult<Object>> authUser(@FieldMap Map<String, String> req);


    /**
     * 提交客户
     */
    @FormUrlEncoded
    @POST("wx/addCustomer")
    Observable<BaseResult<Object>> addCustomer(@FieldMap Map<String, String> req);


    /**
     * 提交客户（addCustomerV）
     */
    @FormUrlEncoded
    @POST("wx/addCustomerV")
    Observable<BaseResult<Object>> addCustomerV(@FieldMap Map<String, String> req);
}
