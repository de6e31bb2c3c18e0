// Stands for StepBean of the com.baoyachi.stepview library: one step of a HorizontalStepView.
package com.baoyachi.stepview.bean;

public class StepBean {
    /** 1: completed, 0: the current step, -1: not reached. */
    private int state;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
