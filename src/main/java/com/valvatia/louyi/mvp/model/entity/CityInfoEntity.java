/*
 * City row holding a name, an initial letter and a hot flag.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class CityInfoEntity implements Serializable {
    private String cityName;//城市名
    private String initial;//首字母
    private int hotCity;//是否热门 1 是

    /**
     * Objects built with this constructor leave hotCity at 0, so a city can be marked hot only by
     * data written into the field directly, such as by a JSON parser.
     */
    public CityInfoEntity(String cityName, String initial) {
        this.cityName = cityName;
        this.initial = initial;
    }

    public String getCityName() {
        return cityName;
    }

    public String getInitial() {
        return initial;
    }

    /**
     * Lets a caller move the city under a different section letter after it has been created.
     */
    public void setInitial(String initial) {
        this.initial = initial;
    }

    public int getHotCity() {
        return hotCity;
    }
}
