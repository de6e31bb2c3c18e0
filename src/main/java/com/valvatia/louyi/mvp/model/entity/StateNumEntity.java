/*
 * Serializable triple of a state code, a count for that state and a description, all supplied to
 * the constructor; there is no no-arg constructor, so every instance must be built with all three
 * values.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class StateNumEntity implements Serializable{
    private long state;
    private long num;
    private String stateDesc;

    public StateNumEntity(long state, long num, String stateDesc) {
        this.state = state;
        this.num = num;
        this.stateDesc = stateDesc;
    }

    public long getState() {
        return state;
    }

    public void setState(long state) {
        this.state = state;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
}
