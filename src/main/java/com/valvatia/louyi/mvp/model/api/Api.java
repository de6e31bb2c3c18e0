/*
 * Holds shared network constants: a base domain string and a status code string named for request
 * success.
 */
package com.valvatia.louyi.mvp.model.api;

/**
 * ================================================
 * 存放一些与 API 有关的东西,如请求地址、请求码等
 * ================================================
 */
public interface Api {

    String APP_DOMAIN = "https://api.github.com";


    String RequestSuccess ="0" ;
}
