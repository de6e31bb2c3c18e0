/*
 * Maps a pinyin string to its index letter by uppercasing a leading ASCII letter, for example
 * "beijing" → "B". Null, empty or non-letter input yields the hot-city label.
 */
package com.valvatia.louyi.common.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：根据字符串获取首字母的工具。
 */
public class PinyinUtils {


    public static String getFirstLetter(String pinYin) {
        String firstLetter;
        if (TextUtils.isEmpty(pinYin))
            firstLetter = "热门城市";
        else {
            String first = pinYin.substring(0, 1);//第一个字符
            Pattern p = Pattern.compile("^[A-Za-z]+$");//正则表达式，用于判断是否为字母
            Matcher m = p.matcher(first);//获取是否为字母的Matcher对象


            if (m.matches())
                firstLetter = first.toUpperCase();
            else if ("0".equals(first))//ListView的HeaderView
                firstLetter = "热门城市";//显示热门城市
            else firstLetter = "热门城市";
        }
        return firstLetter;

    }
}
