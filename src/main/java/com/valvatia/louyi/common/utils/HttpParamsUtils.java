package com.valvatia.louyi.common.utils;

import com.valvatia.louyi.common.base.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数的公共处理
 */
public class HttpParamsUtils {

    /**
     * Copies the request's parameters, leaving out null values (Retrofit rejects them), and with
     * needUser adds the logged-in user's userId and token (while logged in).
     *
     * @param params   请求参数
     * @param needUser 是否带上登录用户的身份
     */
    public static Map<String, String> getParameters(Map<String, String> params, boolean needUser) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        UserInfoManager manager = UserInfoManager.getInstance();
        if (needUser && manager.isLogin()) {
            map.put("userId", manager.getUserId() + "");
            if (manager.getToken() != null) {
                map.put("token", manager.getToken());
            }
        }
        return map;
    }
}
