/*
 * Holds the data for one waybill sign/print record: the waybill and next-station identifiers,
 * piece counts, charges, sender and receiver details, transport and package info, and several
 * print flags. It is a plain Serializable bean with no logic, and every accessor just reads or
 * writes one field. Fields without an initializer start as null. The route code, flag type, check
 * state and public print flags start with non-null defaults, so code reading them sees no null
 * unless a caller sets one.
 */
package com.example.zto.zto56pdaunity.station.model;

import java.io.Serializable;

public class SignPrintModel implements Serializable {

    // 返回集散编号集合
    private String ewbsListNo;
    private String siteID; //下一站
    private String ewbNO; //集散编号
    private String sendSiteID;  // 发货站
    /**
     * Boxed Integer with no default: it stays null until setPiece is called, and unboxing it into
     * an int before then throws a NullPointerException.
     */
    private Integer piece;  //件数
    private String pickGoodsModeID; //取货方式
    /**
     * Money amounts, volume and weight are kept as text, not numbers; this class does no parsing
     * or validation, so callers must parse them and handle empty or malformed values themselves.
     */
    private String insuredAmount;   //	保费金额
    private String codCharge;   //代收费金额
    private String goodsName;   //托寄物
    // 发货人信息
    private String sendLinkMan;
    private String sendAddress;
    private String sendPhone;
    // 收货人信息
    private String receiveLinkMan;
    private String receiveAddress;
    private String receivePhone;

    private String pickGoodsModeName;   //取货方式
    private String shippingmethod;  //运输方式 ——陆运/航空
    private String packageType;   //包装类型

    private String rewbNo;   //收件码
    private String vol;   //体积
    private String weight;   //重量
    /**
     * Like piece, this is a boxed Integer that is null until set, so arithmetic on it needs a null
     * check first.
     */
    private Integer ewbPiece;   //集散件数
    private String remark; // 备注信息
    /**
     * Defaults to an empty string rather than null, so string operations on getRouteCode() need no
     * null check until setRouteCode(null) is called.
     */
    private String routeCode = ""; // 线路码
    /**
     * Starts as "0"; the class gives no meaning to other values and stores whatever setFlagType
     * receives.
     */
    private String flagType = "0";
    /**
     * Boxed Boolean starting as false; its accessors are named getCheck/setCheck, and
     * setCheck(null) makes getCheck return null.
     */
    private Boolean isCheck = false; // 判断是否选中

    private String freightChange;   //运费更改标识  empty / 1.运费更改
   // 二三维
   private String ecId;
   private String dispatchSecondSiteName;


    // isTemu 是否temu标识 0:否,1:是
    public String ifTemu = "0";
    public String ifTemuName = "";
    public String ifTemuInverse = "0";
    public String standard = "";
    public String topTitle = "";
    public String bottomTitle = "";
    public String isPddLeft = "0";

    public String getEwbsListNo() {
        return ewbsListNo;
    }

    public void setEwbsListNo(String ewbsListNo) {
        this.ewbsListNo = ewbsListNo;
    }

    public String getSiteID() {
        return siteID;
    }

    public void setSiteID(String siteID) {
        this.siteID = siteID;
    }

    public String getEwbNO() {
        return ewbNO;
    }

    public void setEwbNO(String ewbNO) {
        this.ewbNO = ewbNO;
    }

    public String getSendSiteID() {
        return sendSiteID;
    }

    public void setSendSiteID(String sendSiteID) {
        this.sendSiteID = sendSiteID;
    }

    public Integer getPiece() {
        return piece;
    }

    public void setPiece(Integer piece) {
        this.piece = piece;
    }

    public String getPickGoodsModeID() {
        return pickGoodsModeID;
    }

    public void setPickGoodsModeID(String pickGoodsModeID) {
        this.pickGoodsModeID = pickGoodsModeID;
    }

    public String getInsuredAmount() {
        return insuredAmount;
    }

    public void setInsuredAmount(String insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public String getCodCharge() {
        return codCharge;
    }

    public void setCodCharge(String codCharge) {
        this.codCharge = codCharge;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSendLinkMan() {
        return sendLinkMan;
    }

    public void setSendLinkMan(String sendLinkMan) {
        this.sendLinkMan = sendLinkMan;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getReceiveLinkMan() {
        return receiveLinkMan;
    }

    public void setReceiveLinkMan(String receiveLinkMan) {
        this.receiveLinkMan = receiveLinkMan;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getPickGoodsModeName() {
        return pickGoodsModeName;
    }

    public void setPickGoodsModeName(String pickGoodsModeName) {
        this.pickGoodsModeName = pickGoodsModeName;
    }

    public String getShippingmethod() {
        return shippingmethod;
    }

    public void setShippingmethod(String shippingmethod) {
        this.shippingmethod = shippingmethod;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getRewbNo() {
        return rewbNo;
    }

    public void setRewbNo(String rewbNo) {
        this.rewbNo = rewbNo;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Integer getEwbPiece() {
        return ewbPiece;
    }

    public void setEwbPiece(Integer ewbPiece) {
        this.ewbPiece = ewbPiece;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public String getFreightChange() {
        return freightChange;
    }

    public void setFreightChange(String freightChange) {
        this.freightChange = freightChange;
    }

    public String getEcId() {
        return ecId;
    }

    public void setEcId(String ecId) {
        this.ecId = ecId;
    }

    public String getDispatchSecondSiteName() {
        return dispatchSecondSiteName;
    }

    public void setDispatchSecondSiteName(String dispatchSecondSiteName) {
        this.dispatchSecondSiteName = dispatchSecondSiteName;
    }

    public String getRouteCode() {
        return routeCode;
    }

    /**
     * Accepts any value including null; nothing here restores the empty-string default.
     */
    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getIfTemu() {
        return ifTemu;
    }

    public void setIfTemu(String ifTemu) {
        this.ifTemu = ifTemu;
    }

    public String getIfTemuName() {
        return ifTemuName;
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

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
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

    public String getIsPddLeft() {
        return isPddLeft;
    }

    public void setIsPddLeft(String isPddLeft) {
        this.isPddLeft = isPddLeft;
    }

    public String getFlagType() {
        return flagType;
    }

    public void setFlagType(String flagType) {
        this.flagType = flagType;
    }
}
