/*
 * Carries one scan record's column values as plain fields, with a getter and setter for each.
 */
package com.example.zto.zto56pdaunity.db.dbmodel;

/**
 * A row of pdaScanData: one scan of a waybill or sub-bill. Every text defaults to "" since the insert binds all of them.
 */
public class PdaScanData {
    private String mainBillNum = "";
    private String scanBillNum = "";
    private String siteID = "";
    /**
     * Int fields default to 0, so an unset scanType is read back as 0, like isScan,
     * isInterceptReturn and goodsCategory.
     */
    private int scanType;
    /**
     * Holds whatever int the caller sets; this class does not restrict it to particular values.
     */
    private int isScan;
    private String receiveEmployeeId = "";
    /**
     * Scan time is text in whatever format the caller sets, and it is "" until then.
     */
    private String scanTime = "";
    private String userName = "";
    private String sendPhone = "";
    private String siteName = "";
    /**
     * An int flag that stays 0 unless it is set; the class does not check its value.
     */
    private int isInterceptReturn;
    /**
     * A category code as an int, defaulting to 0.
     */
    private int goodsCategory;
    private String noticeMsg = "";
    /**
     * Starts at 0; this class places no limit on the values it may hold.
     */
    private int uploadStatus;
    /**
     * "" until a message is set, so reading it before any upload gives an empty string, not null.
     */
    private String uploadMessage = "";

    public String getMainBillNum() {
        return mainBillNum;
    }

    /**
     * Stores the value as given. Passing null replaces the "" default, so the row would then hold
     * null.
     */
    public void setMainBillNum(String mainBillNum) {
        this.mainBillNum = mainBillNum;
    }

    public String getScanBillNum() {
        return scanBillNum;
    }

    public void setScanBillNum(String scanBillNum) {
        this.scanBillNum = scanBillNum;
    }

    public String getSiteID() {
        return siteID;
    }

    public void setSiteID(String siteID) {
        this.siteID = siteID;
    }

    public int getScanType() {
        return scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    public String getReceiveEmployeeId() {
        return receiveEmployeeId;
    }

    public void setReceiveEmployeeId(String receiveEmployeeId) {
        this.receiveEmployeeId = receiveEmployeeId;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public int getIsInterceptReturn() {
        return isInterceptReturn;
    }

    public void setIsInterceptReturn(int isInterceptReturn) {
        this.isInterceptReturn = isInterceptReturn;
    }

    public int getGoodsCategory() {
        return goodsCategory;
    }

    public void setGoodsCategory(int goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getUploadMessage() {
        return uploadMessage;
    }

    public void setUploadMessage(String uploadMessage) {
        this.uploadMessage = uploadMessage;
    }
}
