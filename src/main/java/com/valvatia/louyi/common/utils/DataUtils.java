/*
 * Caches lists and keys in SharedPreferences via DataHelper. Entity lists are stored as Gson JSON
 * and read back with a TypeToken. Some key names are global (area, classify, average, distance,
 * city, customer, last user name). Others are combined with UserInfoManager's current user id
 * (image keys, state numbers, max message id) or with a building id (adviser lists), so those
 * values change with whoever is logged in. Getters generally return null when nothing is cached,
 * while the keyword queries return an empty list instead. City and customer lists are stored
 * grouped by initial and flattened on read.
 */
package com.valvatia.louyi.common.utils;

import android.text.TextUtils;

import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.base.UserInfoManager;
import com.valvatia.louyi.mvp.model.entity.AdviserEntity;
import com.valvatia.louyi.mvp.model.entity.AreaEntity;
import com.valvatia.louyi.mvp.model.entity.AverageEntity;
import com.valvatia.louyi.mvp.model.entity.CityEntity;
import com.valvatia.louyi.mvp.model.entity.CityInfoEntity;
import com.valvatia.louyi.mvp.model.entity.ClassifyEntity;
import com.valvatia.louyi.mvp.model.entity.CustomerEntity;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoEntity;
import com.valvatia.louyi.mvp.model.entity.DistanceEntity;
import com.valvatia.louyi.mvp.model.entity.StateNumEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.DataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据缓存的工具型api
 */
public class DataUtils {


    /**
     * 缓存头像key
     *
     * @param key
     * @param mgson
     */
    public static void setHeadKey(String key,Gson mgson) {
        // The key is the user id prepended to the suffix. User 42 gives "42headKey", and a
        // logged-out state writes "0headKey".
        DataHelper.SetStringSF(WEApplication.getContext(), UserInfoManager.getInstance().getUserId()+Constant.HEAD_KEY, key);
    }

    /**
     * 获取头像key
     */
    public static String getHeadKey(Gson mgson) {
        return DataHelper.getStringSF(WEApplication.getContext(),  UserInfoManager.getInstance().getUserId()+Constant.HEAD_KEY);
    }


    /**
     * 缓存报备图片key
     *
     * @param key
     * @param mgson
     */
    public static void setReportKey(String key,Gson mgson) {
        // Same user-id-prefixed scheme as the head key, for example "42report_img".
        DataHelper.SetStringSF(WEApplication.getContext(), UserInfoManager.getInstance().getUserId()+Constant.REPOTR_IMG_KEY, key);
    }

    /**
     * 获取报备图片key
     */
    public static String getReportKey(Gson mgson) {
        return DataHelper.getStringSF(WEApplication.getContext(), UserInfoManager.getInstance().getUserId()+Constant.REPOTR_IMG_KEY);
    }

    /**
     * 图片认证key
     *
     * @param key
     */
    public static void setAuthoKey(String key, int type) {
        // Type selects the document slot: 0 front, 1 back, 2 hand-held, 3 company. Any other type
        // stores nothing.
        switch (type) {
            case 0:
                DataHelper.SetStringSF(WEApplication.getContext(), UserInfoManager.getInstance().getUserId()+Constant.FRONT_KEY,
                        key);
                break;
            case 1:
                DataHelper.SetStringSF(WEApplication.getContext(), UserInfoManager.getInstance().getUserId()+Constant.BACKGROUT_KEY,
                        key);
                break;
            case 2:
                DataHelper.SetStringSF(WEApplication.getContext(), UserInfoManager.getInstance().getUserId()+Constant.HAND_KEY,
                        key);
                break;
            case 3:
                DataHelper.SetStringSF(WEApplication.getContext(), UserInfoManager.getInstance().getUserId()+Constant.COMPANY_KEY,
                        key);
                break;
        }

    }

    /**
     * 图片认证
     *
     * @param type
     */
    public static String getAuthoKey(int type) {
        // Starts as "", so an unknown type returns an empty string rather than null.
        String key = "";
        switch (type) {
            case 0:
                key = DataHelper.getStringSF(WEApplication.getContext(), UserInfoManager.getInstance().getUserId()+Constant.FRONT_KEY);
                break;
            case 1:
                key = DataHelper.getStringSF(WEApplication.getContext(), UserInfoManager.getInstance().getUserId()+Constant.BACKGROUT_KEY);
                break;
            case 2:
                key = DataHelper.getStringSF(WEApplication.getContext(), UserInfoManager.getInstance().getUserId()+Constant.HAND_KEY);
                break;
            case 3:
                key = DataHelper.getStringSF(WEApplication.getContext(), UserInfoManager.getInstance().getUserId()+Constant.COMPANY_KEY);
                break;

        }
        return key;
    }



    /**
     * 区域
     *
     * @param areaEntityList
     * @param mgson
     */
    public static void setAreaData(List<AreaEntity> areaEntityList, Gson mgson) {
        // Stored under a global key, so the cached area list is shared by all users on the device.
        DataHelper.SetStringSF(WEApplication.getContext(), Constant.AREA_ENTITY_KEY, mgson.toJson(areaEntityList));
    }

    public static List<AreaEntity> getAreaData(Gson mgson) {
        String businessDistricts = DataHelper.getStringSF(WEApplication.getContext(), Constant.AREA_ENTITY_KEY);
        // A missing or empty entry returns null, not an empty list. Callers must null-check.
        return TextUtils.isEmpty(businessDistricts) ? null : mgson.fromJson(businessDistricts, new TypeToken<List<AreaEntity>>() {
                }.getType());

    }


    /**
     * 物业分类
     *
     * @param classifyEntities
     * @param mgson
     */
    public static void setClassifyData(List<ClassifyEntity> classifyEntities, Gson mgson) {
        DataHelper.SetStringSF(WEApplication.getContext(), Constant.CLASSIFY_ENTITY_KEY, mgson.toJson(classifyEntities));
    }

    public static List<ClassifyEntity> getClassifyData(Gson mgson) {
        String classifyJson = DataHelper.getStringSF(WEApplication.getContext(), Constant.CLASSIFY_ENTITY_KEY);
        return TextUtils.isEmpty(classifyJson) ? null : mgson.fromJson(classifyJson, new TypeToken<List<ClassifyEntity>>() {
                }.getType());

    }


    /**
     * 面积
     *
     * @param averageEntities
     * @param mgson
     */
    public static void setAverageData(List<AverageEntity> averageEntities, Gson mgson) {
        DataHelper.SetStringSF(WEApplication.getContext(), Constant.AVERAGE_ENTITY_KEY, mgson.toJson(averageEntities));
    }

    public static List<AverageEntity> getAverageData(Gson mgson) {
        String averageJson = DataHelper.getStringSF(WEApplication.getContext(), Constant.AVERAGE_ENTITY_KEY);
        return TextUtils.isEmpty(averageJson) ? null : mgson.fromJson(averageJson, new TypeToken<List<AverageEntity>>() {
                }.getType());

    }


    /**
     * 地铁距离
     *
     * @param distanceEntities
     * @param mgson
     */
    public static void setDistanceData(List<DistanceEntity> distanceEntities, Gson mgson) {
        DataHelper.SetStringSF(WEApplication.getContext(), Constant.DISTANCE_ENTITY_KEY, mgson.toJson(distanceEntities));
    }

    public static List<DistanceEntity> getDistanceData(Gson mgson) {
        String distanceJson = DataHelper.getStringSF(WEApplication.getContext(), Constant.DISTANCE_ENTITY_KEY);
        return TextUtils.isEmpty(distanceJson) ? null : mgson.fromJson(distanceJson, new TypeToken<List<DistanceEntity>>() {
                }.getType());
    }

    /**
     * 城市列表
     *
     * @param cityEntities
     * @param mgson
     */
    public static void setCityData(List<CityEntity> cityEntities, Gson mgson) {

        // Copies each group's initial onto every city inside it, so the flattened city lists built
        // later still carry their letter for searching. The input list and its inner lists must be
        // non-null.
        for (CityEntity entity : cityEntities) {
            for (CityInfoEntity infoEntity : entity.getCity()) {
                infoEntity.setInitial(entity.getInitial());
            }
        }

        DataHelper.SetStringSF(WEApplication.getContext(), Constant.CITY_ENTITY_KEY, mgson.toJson(cityEntities));
    }

    public static List<CityEntity> getCityData(Gson mgson) {
        String cityJson = DataHelper.getStringSF(WEApplication.getContext(), Constant.CITY_ENTITY_KEY);
        return TextUtils.isEmpty(cityJson) ? null : mgson.fromJson(cityJson, new TypeToken<List<CityEntity>>() {
                }.getType());

    }

    /**
     * 从本地城市列表所有城市中获取热门城市
     *
     * @param mgson
     * @return
     */
    public static List<CityInfoEntity> getHotsCityData(Gson mgson) {
        // Returns null when no city list is cached; otherwise returns only cities whose hotCity
        // flag equals 1, in stored group order.
        List<CityInfoEntity> hotCityList = new ArrayList<>();
        String cityJson = DataHelper.getStringSF(WEApplication.getContext(), Constant.CITY_ENTITY_KEY);
        if(TextUtils.isEmpty(cityJson)){
            hotCityList = null;
        }else{
            List<CityEntity> cityEntityList = mgson.fromJson(cityJson, new TypeToken<List<CityEntity>>() {
            }.getType());
            for (CityEntity entity : cityEntityList) {
                for (CityInfoEntity city : entity.getCity()) {
                    if (city.getHotCity() == 1)
                        hotCityList.add(city);
                }
            }
        }
        return hotCityList;
    }


    /**
     * 根据关键字从本地城市列表中查询城市
     *
     * @param keyWore
     * @param mGson
     * @return
     */
    public static List<CityInfoEntity> queryCitysByKeyWord(String keyWore, Gson mGson) {
        // Flattens every group into one list, then filters it. If nothing is cached, it returns an
        // empty list rather than null, and the keyword must be non-null. A city matches when its
        // name contains the keyword or its initial equals it: keyword "B" picks cities under
        // initial "B" and any whose name contains "B".
        List<CityEntity> cityEntityList = getCityData(mGson);
        List<CityInfoEntity> cityList = new ArrayList<>();
        List<CityInfoEntity> querCityList = new ArrayList<>();
        if (cityEntityList == null) return querCityList; //城市列表尚未缓存
        for (CityEntity entity : cityEntityList) {
            cityList.addAll(entity.getCity());
        }
        for (CityInfoEntity entity : cityList) {
            if (entity.getCityName().contains(keyWore) || keyWore.equals(entity.getCityName()) || keyWore.equals
                    (entity.getInitial())) {
                querCityList.add(entity);
            }
        }
        return querCityList;
    }


    /**
     * 客户列表
     *
     * @param customerEntities
     * @param mgson
     */
    public static void setCustomerData(List<CustomerEntity> customerEntities, Gson mgson) {

        // The input list and each group's customer list must be non-null.
        for (CustomerEntity entity : customerEntities) {
            //向每个item中填充首字母信息
            for (CustomerInfoEntity infoEntity : entity.getCustomerList()) {
                infoEntity.setInitial(entity.getInitial());
            }
        }
        DataHelper.SetStringSF(WEApplication.getContext(), Constant.CUSTOMER_ENTITY_KEY, mgson.toJson(customerEntities));
    }

    /**
     * Reads the grouped JSON and returns one flat list of customers in group order. It returns
     * null when nothing is cached.
     */
    public static List<CustomerInfoEntity> getCustomerDate(Gson mgson) {
        String customerJson = DataHelper.getStringSF(WEApplication.getContext(), Constant.CUSTOMER_ENTITY_KEY);
        if (TextUtils.isEmpty(customerJson))
            return null;
        else {

            List<CustomerEntity> customerEntityList = mgson.fromJson(customerJson, new TypeToken<List<CustomerEntity>>() {
            }.getType());
            List<CustomerInfoEntity> customerEntities = new ArrayList<>();
            for (CustomerEntity entity : customerEntityList) {
                customerEntities.addAll(entity.getCustomerList());
            }
            return customerEntities;
        }
    }


    /**
     * Substring match on initial, name or mobile. For example, keyword "138" matches any customer
     * whose mobile contains it. Returns an empty list when no customers are cached.
     */
    public static List<CustomerInfoEntity> queryCustomersByKeyWord(String keyWore, Gson mGson) {
        List<CustomerInfoEntity> customerInfoEntities = getCustomerDate(mGson);
        List<CustomerInfoEntity> greateCustomers = new ArrayList<>();
        if (customerInfoEntities == null) return greateCustomers;
        for (CustomerInfoEntity entity : customerInfoEntities) {
            if (entity.getInitial().contains(keyWore) || entity.getName().contains(keyWore) || entity.getMobile().contains(keyWore)
                    || keyWore.equals(entity.getName()) || keyWore.equals(entity.getInitial()) || keyWore.equals(entity.getMobile())) {
                greateCustomers.add(entity);
            }
        }
        return greateCustomers;
    }


    /**
     * 按楼盘id缓存专员列表
     *
     * @param mgson
     */
    public static void setAdviserListData(List<AdviserEntity> adviserEntityList, long buildId, Gson mgson) {
        // The building id is appended to the stem, so building 17 uses key "adviser17" and each
        // building keeps its own list.
        DataHelper.SetStringSF(WEApplication.getContext(), Constant.ADVISER_ENTITY_KEY + buildId, mgson.toJson(adviserEntityList));
    }

    public static List<AdviserEntity> getAdviserListData(Gson mgson, long buildId) {
        String adviserEntityJson = DataHelper.getStringSF(WEApplication.getContext(), Constant.ADVISER_ENTITY_KEY + buildId);
        if (TextUtils.isEmpty(adviserEntityJson))
            return null;
        else {
            return mgson.fromJson(adviserEntityJson, new TypeToken<List<AdviserEntity>>() {
            }.getType());
        }

    }

    /**
     * 缓存客户列表的标识信息
     */
    public static void setStateNumData(List<StateNumEntity> stateNumEntities, Gson mgson) {
        // An empty list is saved as "". The getter treats that as nothing cached and returns null.
        // The key puts the user id after the stem, for example "statNum42".
        String jsonContent = "";
        if(stateNumEntities.size() != 0)
            jsonContent = mgson.toJson(stateNumEntities);
        DataHelper.SetStringSF(WEApplication.getContext(), Constant.STATE_NUM_KEY + UserInfoManager.getInstance().getUserId(), jsonContent);
    }

    public static List<StateNumEntity> getStateNumData(Gson mgson) {
        String statNumJson = DataHelper.getStringSF(WEApplication.getContext(), Constant.STATE_NUM_KEY + UserInfoManager.getInstance().getUserId());
        return TextUtils.isEmpty(statNumJson) ? null : mgson.fromJson(statNumJson, new TypeToken<List<StateNumEntity>>() {
                }.getType());

    }

    /**
     * 缓存最大消息id
     */
    public static void setMaxMessageId(int mssageId) {
        // Stored per user, for example "maxMessageId42". Each account therefore tracks its own
        // last-seen message id.
        DataHelper.SetIntergerSF(WEApplication.getContext(), Constant.MAX_MSSAGEID_KEY + UserInfoManager.getInstance().getUserId(), mssageId);
    }

    public static int getMaxMessageId() {
        return DataHelper.getIntergerSF(WEApplication.getContext(), Constant.MAX_MSSAGEID_KEY + UserInfoManager.getInstance().getUserId());

    }


    //缓存用户名
    public static void setLasterUserName(String userName) {
        // Global key, kept across logins, so it can pre-fill the last user name after logout.
        DataHelper.SetStringSF(WEApplication.getContext(), Constant.LASTER_LOGIN_USERNAME_KEY, userName);
    }

    public static String getLasterUserName() {
        return DataHelper.getStringSF(WEApplication.getContext(), Constant.LASTER_LOGIN_USERNAME_KEY);
    }



}
