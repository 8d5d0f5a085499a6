/*
 * Holds the secondary print data for an order: mostly sorting and routing text such as address
 * parts, codes, print site and person, plus a list of RouteInfoModels and one PrintSignBean.
 * String fields start as empty strings, while printSign and routeInfoModels start as null until a
 * setter or direct assignment fills them. Each field is public and also has a getter and setter
 * over the same storage. toString joins most of the values into one readable line.
 */
package com.example.zto.zto56pdaunity.tool.hynewprint;

import java.util.List;

/*
 * 要打印的订单的副信息即分拣码
 */
public class OrderSub {
    /**
     * Every String field here defaults to "", so printing code can use it without a null check.
     * The two object fields further down do not share this default.
     */
    public String taskNo = "";
    public String address1 = "";
    public String address2 = "";
    public String address3 = "";
    public String printSite = "";
    public String printDate = "";
    public String printPerson = "";
    public String number = "";
    public String address4 = "";
    public String weight = "";
    public String vol = "";
    public String date = "";
    public String code = "";
    public String packageName = "";
    public String goodsName = "";
    public String startSite = "";//汉字小码
    public String goodsCategory = "";
    public String DispatchSecondSiteName = "";
    public String vipFlag = "";
    public String vipCode = "";

    /**
     * sectionsCode and storehouseTab are plain strings passed through unchanged; nothing in this
     * class derives them from the address fields.
     */
    public String sectionsCode = "";
    public String storehouseTab = "";

    public String serviceType = "";
    public String isProvinceIn = "";
    public String isSpecialArea = "";
    public String qrCode = "";
    public String standard = "";
    /**
     * Not initialised, so getPrintSign returns null until setPrintSign is called. Callers must
     * check for null before dereferencing it.
     */
    public PrintSignBean printSign;

    /**
     * Returns the stored standard text; like the other string fields it reads "" until set.
     */
    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public PrintSignBean getPrintSign() {
        return printSign;
    }

    public void setPrintSign(PrintSignBean printSign) {
        this.printSign = printSign;
    }

    public String getPddFlag() {
        return pddFlag;
    }

    public void setPddFlag(String pddFlag) {
        this.pddFlag = pddFlag;
    }

    /**
     * Declared after its accessors but still a normal instance field, initialised to "" when the
     * object is built and before any accessor can run.
     */
    public String pddFlag = "";

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Starts as null, not as an empty list, so code that iterates it must guard against null when
     * no route was set.
     */
    public List<RouteInfoModels> routeInfoModels;

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getPrintSite() {
        return printSite;
    }

    public void setPrintSite(String printSite) {
        this.printSite = printSite;
    }

    public String getPrintDate() {
        return printDate;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getPrintPerson() {
        return printPerson;
    }

    public void setPrintPerson(String printPerson) {
        this.printPerson = printPerson;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getStartSite() {
        return startSite;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    /**
     * The field name begins with a capital D, unlike the others, while its accessors use the usual
     * getDispatchSecondSiteName form.
     */
    public String getDispatchSecondSiteName() {
        return DispatchSecondSiteName;
    }

    public void setDispatchSecondSiteName(String dispatchSecondSiteName) {
        // The parameter differs from the field only in the case of its first letter, so this plain
        // assignment reaches the field without needing this.
        DispatchSecondSiteName = dispatchSecondSiteName;
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    public String getVipCode() {
        return vipCode;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public String getSectionsCode() {
        return sectionsCode;
    }

    public void setSectionsCode(String sectionsCode) {
        this.sectionsCode = sectionsCode;
    }

    public String getStorehouseTab() {
        return storehouseTab;
    }

    public void setStorehouseTab(String storehouseTab) {
        this.storehouseTab = storehouseTab;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getIsProvinceIn() {
        return isProvinceIn;
    }

    public void setIsProvinceIn(String isProvinceIn) {
        this.isProvinceIn = isProvinceIn;
    }

    public String getIsSpecialArea() {
        return isSpecialArea;
    }

    public void setIsSpecialArea(String isSpecialArea) {
        this.isSpecialArea = isSpecialArea;
    }

    /**
     * Returns the same list object that was stored, or null. A caller that modifies the returned
     * list changes this order's routes.
     */
    public List<RouteInfoModels> getRouteInfoModels() {
        return routeInfoModels;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show up here, and the reverse.
     */
    public void setRouteInfoModels(List<RouteInfoModels> routeInfoModels) {
        this.routeInfoModels = routeInfoModels;
    }

    @Override
    public String toString() {
        // Prints each field as name='value'. standard, pddFlag and printSign are left out, so
        // their values never appear in this text. The route list is appended through
        // List.toString, which prints "null" when unset and otherwise each element's own toString.
        // RouteInfoModels does not override toString, so its elements show as class name and hash
        // code.
        return "OrderSub{" +
                "taskNo='" + taskNo + '\'' +
                ", address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", address3='" + address3 + '\'' +
                ", printSite='" + printSite + '\'' +
                ", printDate='" + printDate + '\'' +
                ", printPerson='" + printPerson + '\'' +
                ", number='" + number + '\'' +
                ", address4='" + address4 + '\'' +
                ", weight='" + weight + '\'' +
                ", vol='" + vol + '\'' +
                ", date='" + date + '\'' +
                ", code='" + code + '\'' +
                ", packageName='" + packageName + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", startSite='" + startSite + '\'' +
                ", goodsCategory='" + goodsCategory + '\'' +
                ", DispatchSecondSiteName='" + DispatchSecondSiteName + '\'' +
                ", vipFlag='" + vipFlag + '\'' +
                ", vipCode='" + vipCode + '\'' +
                ", sectionsCode='" + sectionsCode + '\'' +
                ", storehouseTab='" + storehouseTab + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", isProvinceIn='" + isProvinceIn + '\'' +
                ", isSpecialArea='" + isSpecialArea + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", routeInfoModels=" + routeInfoModels +
                '}';
    }
}
