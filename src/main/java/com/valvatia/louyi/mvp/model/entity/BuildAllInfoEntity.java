/*
 * Serializable bundle grouping one building's detail record with its formula list, adviser list
 * and image list. It adds no logic, so each getter returns exactly what the matching setter last
 * stored, or null if it was never set.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class BuildAllInfoEntity implements Serializable {
    private BuildInfoEntity buildInfo;
    private List<FormulaEntity> formulaList;
    private List<AdviserAllInfoEntity> advisers;//所有置业顾问
    private List<BannerEntity> imgList;//轮播图

    /**
     * Holds BannerEntity items, not the image-info types used by the imgList fields elsewhere in
     * this package.
     */
    public List<BannerEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<BannerEntity> imgList) {
        this.imgList = imgList;
    }

    public BuildInfoEntity getBuildInfo() {
        return buildInfo;
    }

    public void setBuildInfo(BuildInfoEntity buildInfo) {
        this.buildInfo = buildInfo;
    }

    public List<FormulaEntity> getFormulaList() {
        return formulaList;
    }

    public void setFormulaList(List<FormulaEntity> formulaList) {
        this.formulaList = formulaList;
    }

    public List<AdviserAllInfoEntity> getAdvisers() {
        return advisers;
    }

    public void setAdvisers(List<AdviserAllInfoEntity> advisers) {
        this.advisers = advisers;
    }
}
