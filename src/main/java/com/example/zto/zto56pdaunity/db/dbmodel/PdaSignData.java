/*
 * Holds the values of one waybill's signing as plain fields, each with a getter and a setter and
 * no logic between them. Every String field starts as an empty string and every number field as
 * zero, so a new object returns "" or 0 rather than null until a setter stores something else.
 * Setters store whatever they are given, null included, and check nothing.
 */
package com.example.zto.zto56pdaunity.db.dbmodel;

/**
 * A waybill being signed: what the sign screen loads for it and hands to the signature screen.
 */
public class PdaSignData {
    /**
     * Empty by default, like every String field here, so calling equals or length on an unset
     * record does not hit null.
     */
    private String mainBillNum = "";
    private String signUserName = "";
    private String signUserPhone = "";
    /**
     * Starts at 0, and being an int it holds a whole count of pieces with no fraction.
     */
    private int signPiece;
    private String signPackageType = "";
    /**
     * Kept as a double, unlike the weight, volume and collection amount below, which are stored as
     * text; it is 0.0 until set.
     */
    private double signFreightCharge;
    private String sendCustomer = "";
    private String sendPhone = "";
    /**
     * Stored as text exactly as given, so nothing is parsed or rounded here; any numeric use must
     * parse it itself and cope with the empty default.
     */
    private String calcWeight = "";
    private String volume = "";
    private String codCharge = "";
    private String pickGoodMode = "";
    private String deliveryWay = "";
    private String signScanTime = "";
    /**
     * The coordinates are strings too, and an empty value is simply the unset default rather than
     * a position.
     */
    private String addressLongitude = "";
    private String addressLatitude = "";
    /**
     * An int flag that starts at 0; this class gives its values no meaning and accepts any int.
     */
    private int isInterceptReturn;

    public String getMainBillNum() {
        return mainBillNum;
    }

    public void setMainBillNum(String mainBillNum) {
        this.mainBillNum = mainBillNum;
    }

    public String getSignUserName() {
        return signUserName;
    }

    public void setSignUserName(String signUserName) {
        this.signUserName = signUserName;
    }

    public String getSignUserPhone() {
        return signUserPhone;
    }

    public void setSignUserPhone(String signUserPhone) {
        this.signUserPhone = signUserPhone;
    }

    public int getSignPiece() {
        return signPiece;
    }

    public void setSignPiece(int signPiece) {
        this.signPiece = signPiece;
    }

    public String getSignPackageType() {
        return signPackageType;
    }

    public void setSignPackageType(String signPackageType) {
        this.signPackageType = signPackageType;
    }

    public double getSignFreightCharge() {
        return signFreightCharge;
    }

    public void setSignFreightCharge(double signFreightCharge) {
        this.signFreightCharge = signFreightCharge;
    }

    public String getSendCustomer() {
        return sendCustomer;
    }

    public void setSendCustomer(String sendCustomer) {
        this.sendCustomer = sendCustomer;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getCalcWeight() {
        return calcWeight;
    }

    public void setCalcWeight(String calcWeight) {
        this.calcWeight = calcWeight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getCodCharge() {
        return codCharge;
    }

    public void setCodCharge(String codCharge) {
        this.codCharge = codCharge;
    }

    public String getPickGoodMode() {
        return pickGoodMode;
    }

    public void setPickGoodMode(String pickGoodMode) {
        this.pickGoodMode = pickGoodMode;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getSignScanTime() {
        return signScanTime;
    }

    public void setSignScanTime(String signScanTime) {
        this.signScanTime = signScanTime;
    }

    public String getAddressLongitude() {
        return addressLongitude;
    }

    public void setAddressLongitude(String addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public String getAddressLatitude() {
        return addressLatitude;
    }

    public void setAddressLatitude(String addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public int getIsInterceptReturn() {
        return isInterceptReturn;
    }

    public void setIsInterceptReturn(int isInterceptReturn) {
        this.isInterceptReturn = isInterceptReturn;
    }
}
