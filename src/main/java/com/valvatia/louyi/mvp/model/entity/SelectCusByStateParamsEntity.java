/*
 * Public query fields that default to state -1, page 1, size 10 and a null name.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class SelectCusByStateParamsEntity implements Serializable{
    public String name;
    public int state =-1;
    public int pageNo = 1;
    public int pageSize = 10;
}
