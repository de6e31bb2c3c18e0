/*
 * Keeps the logged-in user's UserInfo as a process-wide singleton and mirrors it as Gson JSON,
 * encrypted with EncryptUtil, in a single preference entry written through DataHelper. Reads go
 * through getUserInfo, which decrypts and parses the stored entry on first use and then serves the
 * cached object. Each typed getter returns a fallback value when no user exists. Writes either
 * replace the whole object (setUserInfo) or change one field (updateLoginInfo), and both rewrite
 * the full encrypted JSON. onDestory wipes the cached copy and the stored copy and drops the
 * singleton.
 */
package com.valvatia.louyi.common.base;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.valvatia.louyi.common.WEApplication;
import com.valvatia.louyi.common.utils.EncryptUtil;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.google.gson.Gson;
import com.jess.arms.utils.DataHelper;

public class UserInfoManager {

    //加密登录信息用的key
    private static final String KEY = "com.valvatia.louyi";

    /**
     * Preference key of the single entry that holds the whole encrypted user JSON. It is written
     * on every update and removed by onDestory.
     */
    private static final String CONTENT = "LOGIN_CONTENT";

    private static final String NICK_NAME = "nickname";
    private static final String HEAD_IMG = "headImg";
    private static final String MOBILE = "mobile";
    private static final String NAME = "name";
    private static final String EMAIL = "email";
    private static final String ROLO = "rolo";
    private static final String AUTH = "auth";
    private static final String TOKEN = "token";
    private static final String RESOURCE_KEY = "resourceKey";

    /**
     * Declared volatile so the unlocked first check in getInstance sees a fully constructed
     * instance published by another thread.
     */
    private static volatile UserInfoManager mUserInfoManager = null;

    /**
     * In-memory copy of the stored user. It stays null until getUserInfo loads it or setUserInfo
     * supplies one, and onDestory sets it back to null.
     */
    private UserInfo userInfo;

    private Gson gson;


    private UserInfoManager() {
    }

    /**
     * Double-checked locking. The outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from creating two instances. After
     * onDestory nulls the field, the next call builds a new instance whose cache reloads from
     * preferences.
     */
    public static UserInfoManager getInstance() {
        if (mUserInfoManager == null) {
            synchronized (UserInfoManager.class) {
                if (mUserInfoManager == null) {
                    mUserInfoManager = new UserInfoManager();
                }
            }
        }
        return mUserInfoManager;
    }

    /**
     * 清除登录信息并释放实例
     */
    public void onDestory() {
        // Locks the same class monitor as getInstance, so teardown cannot interleave with instance
        // creation.
        synchronized (UserInfoManager.class) {
            if (mUserInfoManager != null) {
                userInfo = null;
                DataHelper.removeSF(WEApplication.getContext(), CONTENT);
                mUserInfoManager = null;
            }
        }
    }

    /**
     * 是否已经登录
     */
    public boolean isLogin() {
        // Login state depends only on the user id. Any missing user, or a stored user with id 0,
        // counts as logged out.
        return getUserId() != 0;
    }

    /**
     * 修改手机号
     */
    public void updateMobile(String phone) {
        updateLoginInfo(MOBILE, phone);
    }

    /**
     * 修改昵称
     */
    public void updateNickName(String nickName) {
        updateLoginInfo(NICK_NAME, nickName);
    }

    /**
     * 修改头像
     */
    public void updateHeadImg(String headImg) {
        updateLoginInfo(HEAD_IMG, headImg);
    }


    /**
     * 修改邮箱
     */
    public void updateEmail(String email) {
        updateLoginInfo(EMAIL, email);
    }

    /**
     * 修改真实姓名
     */
    public void updateName(String name) {
        updateLoginInfo(NAME, name);
    }

    /**
     * 修改权限
     */
    public void updateAuto(int auto) {
        // The int travels as a decimal string and updateLoginInfo parses it back. For example, 2
        // becomes "2" and then Integer.valueOf gives 2.
        updateLoginInfo(AUTH, String.valueOf(auto));
    }

    /**
     * 修改角色
     */
    public void updateRolo(int rolo) {
        updateLoginInfo(ROLO, String.valueOf(rolo));
    }

    /**
     * 修改token
     */
    public void updateToken(String token) {
        updateLoginInfo(TOKEN, token);
    }

    /**
     * 修改 resourceKey
     */
    public void updateResourceKey(String resourceKey) {
        updateLoginInfo(RESOURCE_KEY, resourceKey);
    }


    /**
     * 获取 userInfo
     */
    public UserInfo getUserInfo() {
        // Lazy load. When nothing is stored, the cache stays null and the preference is read again
        // on every later call.
        if (userInfo == null) {
            String loginJson = getLoginJsonFromSharedPreferences();
            // If decryption fails, the result is null. In that case no parse is attempted and null
            // is returned.
            if (!"".equals(loginJson) && loginJson != null) {
                userInfo = getGson().fromJson(loginJson, UserInfo.class);
            }
        }
        return userInfo;
    }

    /**
     * 设置 UserInfo 信息
     */
    public void setUserInfo(UserInfo userInfo) {
        // A null argument is ignored, so the previously cached and stored user is kept.
        if (userInfo != null) {
            this.userInfo = userInfo;
            saveLoginJson2SharedPreferences(getGson().toJson(userInfo));
        }
    }


    /**
     * 获取 用户id
     */
    public long getUserId() {
        // Yields 0 when no user is stored. isLogin relies on this.
        return getUserInfo() == null ? 0 : (getUserInfo().getUserId() == 0 ? 0 : getUserInfo().getUserId());
    }

    /**
     * 获取 token
     */
    public String getToken() {
        return getUserInfo() == null ? null : getUserInfo().getToken();
    }

    /**
     * 获取 头像地址
     */
    public String getHeadImg() {
        return getUserInfo() == null ? null : getUserInfo().getHeadImg();
    }

    /**
     * 获取 昵称
     */
    public String getNickName() {
        return getUserInfo() == null ? null : getUserInfo().getNickName();
    }

    /**
     * 获取 真实姓名
     */
    public String getName() {
        return getUserInfo() == null ? null : getUserInfo().getName();
    }

    /**
     * 获取 邮件
     */
    public String getEmail() {
        return getUserInfo() == null ? null : getUserInfo().getEmail();
    }

    /**
     * 获取 权限
     */
    public int getAuth() {
        return getUserInfo() == null ? 0 : getUserInfo().getAuth();
    }

    /**
     * 获取 角色
     */
    public int getRole() {
        // The fallback is -1 here, unlike getAuth, which falls back to 0.
        return getUserInfo() == null ? -1 : getUserInfo().getRole();
    }

    /**
     * 获取 resourceKey
     */
    public String getResourceKey() {
        return getUserInfo() == null ? null : getUserInfo().getResourceKey();
    }

    /**
     * 获取 手机号码
     */
    public String getMobile() {
        return getUserInfo() == null ? null : getUserInfo().getMobile();
    }


    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    /**
     * Any exception is printed and swallowed. The caller's in-memory userInfo is already updated,
     * even if the stored copy is not.
     */
    private void saveLoginJson2SharedPreferences(String loginJson) {
        try {
            DataHelper.SetStringSF(WEApplication.getContext(), CONTENT, EncryptUtil.encryptString(KEY, loginJson));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the entry is missing or empty, or when reading or decrypting throws.
     */
    private String getLoginJsonFromSharedPreferences() {
        String json = null;
        try {
            String temp = DataHelper.getStringSF(WEApplication.getContext(), CONTENT);
            if (!TextUtils.isEmpty(temp)) {
                json = EncryptUtil.decryptString(KEY, temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    private SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(WEApplication.getContext());
    }

    /**
     * 单条修改个人信息
     */
    private void updateLoginInfo(String key, String value) {
        try {
            // With no stored user, userInfo is null and the setter throws NullPointerException,
            // which is caught below, so nothing is saved. A key matching no case still re-saves
            // the unchanged object. AUTH and ROLO values only come from String.valueOf(int), so
            // Integer.valueOf always gets a numeric string.
            userInfo = getUserInfo();
            switch (key) {
                case NICK_NAME:
                    userInfo.setNickName(value);
                    break;
                case MOBILE:
                    userInfo.setMobile(value);
                    break;
                case HEAD_IMG:
                    userInfo.setHeadImg(value);
                    break;
                case NAME:
                    userInfo.setName(value);
                    break;
                case EMAIL:
                    userInfo.setEmail(value);
                    break;
                case AUTH:
                    userInfo.setAuth(Integer.valueOf(value));
                    break;
                case TOKEN:
                    userInfo.setToken(value);
                    break;
                case ROLO:
                    userInfo.setRole(Integer.valueOf(value));
                    break;
                case RESOURCE_KEY:
                    userInfo.setResourceKey(value);
                    break;
            }
            //保存登录信息
            saveLoginJson2SharedPreferences(getGson().toJson(userInfo));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


}
