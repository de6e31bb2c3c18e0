/*
 * Serializable record of one cost formula: its id, the formula text, the unit layout it applies
 * to, the fee category and the building-area label. It only stores and returns these values;
 * nothing here parses or evaluates the formula string.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class FormulaEntity implements Serializable {
    /**
     * A long, so ids beyond the int range fit; it reads 0 when not set.
     */
    private long formulaId;//公式ID：
    private String formula;//计算公式
    private String apartment;//户型
    private String formulaDesc;//费用类型
    private String buildDesc;//建筑面积

    public long getFormulaId() {
        return formulaId;
    }

    public void setFormulaId(long formulaId) {
        this.formulaId = formulaId;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public String getFormulaDesc() {
        return formulaDesc;
    }

    public void setFormulaDesc(String formulaDesc) {
        this.formulaDesc = formulaDesc;
    }

    public String getBuildDesc() {
        return buildDesc;
    }

    public void setBuildDesc(String buildDesc) {
        this.buildDesc = buildDesc;
    }
}
