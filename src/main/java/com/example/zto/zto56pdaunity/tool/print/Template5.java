/*
 * Holds the text fields for one label as public mutable strings, together with a list of route
 * entries, and gives each a getter and setter. Every string field starts as an empty string, so an
 * object built with the no-argument constructor returns "" rather than null from its getters.
 * routeInfoModels has no initializer and starts null. The full constructor sets its nineteen
 * string fields but leaves routeInfoModels and sectionsCode at their defaults.
 */
package com.example.zto.zto56pdaunity.tool.print;

import com.example.zto.zto56pdaunity.tool.hynewprint.RouteInfoModels;

import java.util.List;

public class Template5 {
    /**
     * Stays null until setRouteInfoModels is called. Neither constructor sets it.
     */
    public List<RouteInfoModels> routeInfoModels;
    public String taskNo = "";

    public String address1 = "";
    public String address2 = "";
    public String address3 = "";
    public String printSite = "";
    public String printDate = "";
    public String printPerson = "";
    public String number = "";
    public String weight = "";
    public String address4 = "";
    public String date = "";
    public String code = "";
    public String packageName = "";
    public String goodsName = "";

    public String startSite = "";
    public String goodsCategory = "";
    /**
     * The capitalised name is kept as declared. Its accessors are getDispatchSecondSiteName and
     * setDispatchSecondSiteName.
     */
    public String DispatchSecondSiteName = "";
    public String vipFlag = "";
    public String vipCode = "";


    /**
     * Leaves every field at its initializer: "" for the strings and null for the route list.
     */
    public Template5() {
    }

    public String getSectionsCode() {
        return sectionsCode;
    }

    public void setSectionsCode(String sectionsCode) {
        this.sectionsCode = sectionsCode;
    }

    /**
     * Although it is declared after its accessors, this initializer still runs before any
     * constructor body. So sectionsCode is "" unless set.
     */
    public String sectionsCode = "";

    public List<RouteInfoModels> getRouteInfoModels() {
        return routeInfoModels;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes the caller makes to that list
     * show through getRouteInfoModels.
     */
    public void setRouteInfoModels(List<RouteInfoModels> routeInfoModels) {
        this.routeInfoModels = routeInfoModels;
    }


    /**
     * Arguments are stored as given, so a null argument replaces the field's "" default with null.
     */
    public Template5(String taskNo, String address1, String address2, String address3, String printSite, String printDate, String printPerson, String number, String weight, String address4, String date, String code, String packageName, String goodsName, String startSite, String goodsCategory, String dispatchSecondSiteName, String vipFlag, String vipCode) {
        this.taskNo = taskNo;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.printSite = printSite;
        this.printDate = printDate;
        this.printPerson = printPerson;
        this.number = number;
        this.weight = weight;
        this.address4 = address4;
        this.date = date;
        this.code = code;
        this.packageName = packageName;
        this.goodsName = goodsName;
        this.startSite = startSite;
        this.goodsCategory =goodsCategory;
        // No this prefix is needed here, because the parameter name differs from the field only in
        // its first letter's case.
        DispatchSecondSiteName = dispatchSecondSiteName;
        this.vipFlag = vipFlag;
        this.vipCode = vipCode;
    }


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

    public String getDispatchSecondSiteName() {
        return DispatchSecondSiteName;
    }

    /**
     * Same as in the constructor: the lowercase parameter is a different name from the capitalised
     * field.
     */
    public void setDispatchSecondSiteName(String dispatchSecondSiteName) {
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
}
