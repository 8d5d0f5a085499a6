/*
 * Adds eleven public String fields to the inherited print Template5. Label code can read them
 * directly, since they are public. Setters exist for all eleven; getters exist only for
 * serviceType, ifTemuInverse, topTitle and bottomTitle. None of the setters checks its argument,
 * so passing null replaces the "" default with null.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer.model;

/**
 * The label data of a sub-bill print: tool.print.Template5 plus the fields of the newer labels.
 * Every String starts as "" like the others, since the label code compares them.
 */
public class Template5 extends com.example.zto.zto56pdaunity.tool.print.Template5 {
    /**
     * Direct assignment to these public fields bypasses the setters, which only assign anyway.
     */
    public String vol = "";
    public String serviceType = "";
    public String isProvinceIn = "";
    public String ifTemu = "";
    public String ifTemuName = "";
    public String ifTemuInverse = "";
    public String topTitle = "";
    public String bottomTitle = "";
    public String isPddLeft = "";
    public String standard = "";
    public String storehouseTab = "";

    public void setVol(String vol) {
        this.vol = vol;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setIsProvinceIn(String isProvinceIn) {
        this.isProvinceIn = isProvinceIn;
    }

    public void setIfTemu(String ifTemu) {
        this.ifTemu = ifTemu;
    }

    public void setIfTemuName(String ifTemuName) {
        this.ifTemuName = ifTemuName;
    }

    public String getIfTemuInverse() {
        return ifTemuInverse;
    }

    public void setIfTemuInverse(String ifTemuInverse) {
        this.ifTemuInverse = ifTemuInverse;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public void setBottomTitle(String bottomTitle) {
        this.bottomTitle = bottomTitle;
    }

    public void setIsPddLeft(String isPddLeft) {
        this.isPddLeft = isPddLeft;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setStorehouseTab(String storehouseTab) {
        this.storehouseTab = storehouseTab;
    }
}
