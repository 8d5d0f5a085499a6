/*
 * Holds the text values for a printed signing slip: waybill number, sender and consignee details,
 * charges, counts, goods data, route code and one PrintSignBean. Each field is public and is also
 * exposed through a setter and getter over the same storage, with no checks or conversions.
 * Weights, capacity and charges stay strings. Most String fields start as "", but boolStr and
 * printSign start as null until set.
 */
package com.example.zto.zto56pdaunity.tool.hynewprint;

public class SignInfoModel {

    /**
     * The default "" lets an unfilled field read back as blank text rather than null.
     */
    public String signinEwbNo = "";
    public String sender = "";
    public String sendPhone = "";
    public String flagType = ""; //所属的集团
    public String ecName = "";
    public String ecNamewidth = "";
    public String dispatchSecondSiteName = "";
    public String sendAddress = "";
    public String consignee = "";
    public String consignPhone = "";
    public String consignAddress = "";
    public String remark = "";
    /**
     * Payment and trade charge are kept as text; an empty string means unset, not zero.
     */
    public String payment = "";
    public String tradeCharge = "";
    /**
     * totalNum is a string count, so "3" and "03" are stored and returned unchanged.
     */
    public String totalNum = "";
    public String goodsName = "";
    public String sendType = "";
    /**
     * Weight and capacity are free text as given, for example "3.2", with no unit or number check.
     */
    public String weight = "";
    public String capacity = "";
    public String packageType = "";
    /**
     * receiptNo is stored as given; no link to signinEwbNo is kept or checked.
     */
    public String receiptNo = "";
    public String shippingMethod = "";
    public String routeCode = "";
    public String pddFlag = "";
    /**
     * Has no initialiser, so unlike its neighbours it is null until setBoolStr is called. Code
     * that concatenates or compares it must allow for null.
     */
    public String boolStr;
    public String standard = "";
    /**
     * Null by default. getPrintSign hands back whatever object was set, shared rather than copied.
     */
    public PrintSignBean printSign;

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
     * Setters and getters here come in set-then-get order, and each setter overwrites its field,
     * null included.
     */
    public void setBoolStr(String boolStr) {
        this.boolStr = boolStr;
    }

    public String getBoolStr() {
        return boolStr;
    }

    public void setSigninEwbNo(String signinEwbNo) {
        this.signinEwbNo = signinEwbNo;
    }

    public String getSigninEwbNo() {
        return signinEwbNo;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSender() {
        return sender;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setFlagType(String flagType) {
        this.flagType = flagType;
    }

    public String getFlagType() {
        return flagType;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public String getEcName() {
        return ecName;
    }

    /**
     * Stores ecNamewidth as text alongside ecName; nothing here computes it from ecName.
     */
    public void setEcNamewidth(String ecNamewidth) {
        this.ecNamewidth = ecNamewidth;
    }

    public String getEcNamewidth() {
        return ecNamewidth;
    }

    /**
     * The field uses a lowercase d here, whereas OrderSub stores the same-named value in a field
     * with a capital D.
     */
    public void setDispatchSecondSiteName(String dispatchSecondSiteName) {
        this.dispatchSecondSiteName = dispatchSecondSiteName;
    }

    public String getDispatchSecondSiteName() {
        return dispatchSecondSiteName;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignPhone(String consignPhone) {
        this.consignPhone = consignPhone;
    }

    public String getConsignPhone() {
        return consignPhone;
    }

    public void setConsignAddress(String consignAddress) {
        this.consignAddress = consignAddress;
    }

    public String getConsignAddress() {
        return consignAddress;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPayment() {
        return payment;
    }

    public void setTradeCharge(String tradeCharge) {
        this.tradeCharge = tradeCharge;
    }

    public String getTradeCharge() {
        return tradeCharge;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSendType() {
        return sendType;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    /**
     * routeCode is a single string here, whereas OrderSub carries routes as a list of
     * RouteInfoModels.
     */
    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getRouteCode() {
        return routeCode;
    }

}
