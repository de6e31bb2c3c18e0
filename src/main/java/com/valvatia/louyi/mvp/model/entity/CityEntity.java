/*
 * Groups cities under one initial letter, so a picker can show one section per entry with its city
 * list below it.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CityEntity implements Serializable {
    private String initial;//首字母
    private List<CityInfoEntity> city;//该字母下的城市

    public String getInitial() {
        return initial;
    }

    public List<CityInfoEntity> getCity() {
        return city;
    }
}
