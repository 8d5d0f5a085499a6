/*
 * Carries the main order data for a printed waybill as a flat set of text values. Each value can
 * be reached as a public field and also through a getter and setter pair over that same field.
 * Every value is kept as a String, including weight, volume, piece count and money amounts, so no
 * parsing, range check or unit conversion happens here. All fields start as empty strings, so an
 * untouched value reads back as "" rather than null; only a setter call or direct assignment with
 * null can make one null.
 */
package com.example.zto.zto56pdaunity.tool.hynewprint;

/*要打印的订单信息
  描述：主要信息
 */
public class OrderMainBean {
    public String taskNo = "";
    public String ewbNo = "";
    public String sendCustomerName = "";
    public String sendCustomerSms = "";
    public String sendCustomerAddress = "";
    public String receiveCustomerName = "";
    public String receiveCustomerSms = "";
    public String receiveCustomerAddress = "";
    /**
     * Weight, volume and piece count are free text. A value such as "12.5" is stored exactly as
     * given, and a non-numeric string is accepted just the same.
     */
    public String weight = "";
    public String vol = "";
    public String piece = "";
    /**
     * Insured amount and freight charge are strings too, so any rounding or currency formatting
     * has to be done before the setter is called.
     */
    public String insuredAmount = "";
    public String freightCharge = "";
    public String pickGoodsMode = "";
    public String sendTime = "";
    public String goodCategory = "";
    /**
     * Held as text like the other charges; an empty string is the unset state, not zero.
     */
    public String codCharge = "";
    public String rewbSevice = "";
    public String goodName = "";
    public String packageType = "";
    public String shippingMethod = "";
    public String remark = "";
    public String payMode = "";
    public String boolStr = "";
    //计算计费重量
    public String jsWeight = "";
    //退单编号
    public String rEwbNo = "";
    //站点电话
    public String sitePhone = "";
    //站点地址
    public String siteAddress = "";
    //第一集中点名称---发件网点名称
    public String sendSite = "";
    //是否vip标识
    public String vipType = "";


    /**
     * Each getter below returns the field's current value. Each setter replaces it with whatever
     * it is given, null included, with no trimming or checks.
     */
    public String getSendSite() {
        return sendSite;
    }

    public void setSendSite(String sendSite) {
        this.sendSite = sendSite;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    /**
     * Returns jsWeight as a caller set it; nothing in this class derives it from weight or vol.
     */
    public String getJsWeight() {
        return jsWeight;
    }

    public void setJsWeight(String jsWeight) {
        this.jsWeight = jsWeight;
    }

    /**
     * The accessor pair keeps the field's lowercase r, giving getrEwbNo and setrEwbNo rather than
     * a capitalised R.
     */
    public String getrEwbNo() {
        return rEwbNo;
    }

    public void setrEwbNo(String rEwbNo) {
        this.rEwbNo = rEwbNo;
    }

    public String getSitePhone() {
        return sitePhone;
    }

    public void setSitePhone(String sitePhone) {
        this.sitePhone = sitePhone;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }




    /**
     * The fields are public, so code that writes taskNo directly and code that calls this setter
     * update the same value; the class does not prefer either path.
     */
    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getEwbNo() {
        return ewbNo;
    }

    public void setEwbNo(String ewbNo) {
        this.ewbNo = ewbNo;
    }

    public String getSendCustomerName() {
        return sendCustomerName;
    }

    public void setSendCustomerName(String sendCustomerName) {
        this.sendCustomerName = sendCustomerName;
    }

    public String getSendCustomerSms() {
        return sendCustomerSms;
    }

    public void setSendCustomerSms(String sendCustomerSms) {
        this.sendCustomerSms = sendCustomerSms;
    }

    public String getSendCustomerAddress() {
        return sendCustomerAddress;
    }

    public void setSendCustomerAddress(String sendCustomerAddress) {
        this.sendCustomerAddress = sendCustomerAddress;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
    }

    public String getReceiveCustomerSms() {
        return receiveCustomerSms;
    }

    public void setReceiveCustomerSms(String receiveCustomerSms) {
        this.receiveCustomerSms = receiveCustomerSms;
    }

    public String getReceiveCustomerAddress() {
        return receiveCustomerAddress;
    }

    public void setReceiveCustomerAddress(String receiveCustomerAddress) {
        this.receiveCustomerAddress = receiveCustomerAddress;
    }

    /**
     * Returns the weight exactly as stored. Callers that need a number must parse it themselves
     * and handle the empty default.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public String getPiece() {
        return piece;
    }

    public void setPiece(String piece) {
        this.piece = piece;
    }

    public String getInsuredAmount() {
        return insuredAmount;
    }

    public void setInsuredAmount(String insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public String getFreightCharge() {
        return freightCharge;
    }

    public void setFreightCharge(String freightCharge) {
        this.freightCharge = freightCharge;
    }

    public String getPickGoodsMode() {
        return pickGoodsMode;
    }

    public void setPickGoodsMode(String pickGoodsMode) {
        this.pickGoodsMode = pickGoodsMode;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getGoodCategory() {
        return goodCategory;
    }

    public void setGoodCategory(String goodCategory) {
        this.goodCategory = goodCategory;
    }

    public String getCodCharge() {
        return codCharge;
    }

    public void setCodCharge(String codCharge) {
        this.codCharge = codCharge;
    }

    public String getRewbSevice() {
        return rewbSevice;
    }

    public void setRewbSevice(String rewbSevice) {
        this.rewbSevice = rewbSevice;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getBoolStr() {
        return boolStr;
    }

    /**
     * Stores the value as given, and a later getBoolStr call returns that same reference.
     */
    public void setBoolStr(String boolStr) {
        this.boolStr = boolStr;
    }
}
