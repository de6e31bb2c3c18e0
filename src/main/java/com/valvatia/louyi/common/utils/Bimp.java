package com.valvatia.louyi.common.utils;

import com.valvatia.louyi.mvp.model.entity.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格共用的图片列表，静态共享，页面退出时自行清空
 */
public class Bimp {

    //已选图片
    public static List<ImageItem> tempSelectBitmap = new ArrayList<>();

    //证件图片
    public static List<ImageItem> tempCardBitmap = new ArrayList<>();

    //已加载的数量
    public static int max = 0;
}
