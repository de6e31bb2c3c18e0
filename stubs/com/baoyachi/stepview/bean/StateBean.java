// Stands for StateBean of the com.baoyachi.stepview library: one row of a VerticalStepView.
package com.baoyachi.stepview.bean;

public class StateBean {
    private String desc;
    private String time;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
