/*
 * Customers grouped under one initial letter, following the same section layout that CityEntity
 * uses for cities.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CustomerEntity implements Serializable {
    private String initial;//首字母
    private List<CustomerInfoEntity> customerList;//该字母下的客户

    public String getInitial() {
        return initial;
    }

    public List<CustomerInfoEntity> getCustomerList() {
        return customerList;
    }
}
