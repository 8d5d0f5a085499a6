/*
 * Holds one quick-billing draft as text fields plus its row Id, with a getter and setter for each.
 * PdaDraftsQuickDataDB fills it by column position and saves it by getter order.
 */
package com.example.zto.zto56pdaunity.db.dbmodel;

/**
 * A row of pdaDraftsQuickData: an unfinished quick-billing form. The addresses are BooksAddressInfo
 * JSON, each select* a chosen dictionary entry (ChildrenType JSON; selectAddService a JSON array of
 * them), the et* columns the typed texts.
 */
public class PdaDraftsQuickData {
    /**
     * The row Id. It is 0 on a new draft, set by PdaDraftsQuickDataDB.select when a draft is read
     * back, and never written by insertDate, where the database assigns it.
     */
    private int id;
    /**
     * Every text field starts as "", so a draft built field by field binds "" rather than null for
     * anything left unset. A draft read back from the table can still hold null where the column
     * was NULL.
     */
    private String recipientBooksAddressInfo = "";
    private String senderBooksAddressInfo = "";
    private String selectWaresType = "";
    private String selectPickGoodsMode = "";
    private String selectServicesType = "";
    private String selectSmsMode = "";
    private String selectShippingMethod = "";
    private String selectSelfMethod = "";
    private String selectPayMode = "";
    private String selectSiteVip = "";
    private String selectOpenCalc = "";
    /**
     * Holds the whole array as one text value. The helpers store it and return it unchanged, and
     * parsing is left to the caller.
     */
    private String selectAddService = "";
    /**
     * The et* values are stored as entered. Nothing in this class or its helper trims or validates
     * them.
     */
    private String etBillNumber = "";
    private String etGoodName = "";
    private String etPackageType = "";
    /**
     * Weight is kept as text, so "", a number or any other text is stored the same way. Whoever
     * reads it back has to parse it.
     */
    private String etWeight = "";
    /**
     * Volume is text, like etWeight, with the same parsing left to the reader.
     */
    private String etVolume = "";
    /**
     * The count is text, not an int, so an empty field survives a save and a reload as "".
     */
    private String etCount = "";
    /**
     * Freight is stored as typed text and no amount format is enforced.
     */
    private String etFreight = "";
    private String etGoodCost = "";
    private String etDescribe = "";
    private String etCollectionDelivery = "";
    private String tvReceiptType = "";
    /**
     * A text flag, not a boolean: whatever string the caller sets is stored and read back
     * unchanged.
     */
    private String isFragile = "";
    /**
     * Also a text flag; the helpers neither interpret nor check it.
     */
    private String electronicFlag = "";
    /**
     * The helpers never fill this in, so the caller must set it before insertDate. selectAll sorts
     * by Id, not by this value.
     */
    private String saveTime = "";

    public int getId() {
        return id;
    }

    /**
     * Called by PdaDraftsQuickDataDB.select. A value set before insertDate has no effect on the Id
     * that is stored.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored JSON text as is, or null if the column was NULL when the draft was read.
     */
    public String getRecipientBooksAddressInfo() {
        return recipientBooksAddressInfo;
    }

    /**
     * Takes the JSON text as given; it is not parsed or checked here.
     */
    public void setRecipientBooksAddressInfo(String recipientBooksAddressInfo) {
        this.recipientBooksAddressInfo = recipientBooksAddressInfo;
    }

    public String getSenderBooksAddressInfo() {
        return senderBooksAddressInfo;
    }

    public void setSenderBooksAddressInfo(String senderBooksAddressInfo) {
        this.senderBooksAddressInfo = senderBooksAddressInfo;
    }

    public String getSelectWaresType() {
        return selectWaresType;
    }

    public void setSelectWaresType(String selectWaresType) {
        this.selectWaresType = selectWaresType;
    }

    public String getSelectPickGoodsMode() {
        return selectPickGoodsMode;
    }

    public void setSelectPickGoodsMode(String selectPickGoodsMode) {
        this.selectPickGoodsMode = selectPickGoodsMode;
    }

    public String getSelectServicesType() {
        return selectServicesType;
    }

    public void setSelectServicesType(String selectServicesType) {
        this.selectServicesType = selectServicesType;
    }

    public String getSelectSmsMode() {
        return selectSmsMode;
    }

    public void setSelectSmsMode(String selectSmsMode) {
        this.selectSmsMode = selectSmsMode;
    }

    public String getSelectShippingMethod() {
        return selectShippingMethod;
    }

    public void setSelectShippingMethod(String selectShippingMethod) {
        this.selectShippingMethod = selectShippingMethod;
    }

    public String getSelectSelfMethod() {
        return selectSelfMethod;
    }

    public void setSelectSelfMethod(String selectSelfMethod) {
        this.selectSelfMethod = selectSelfMethod;
    }

    public String getSelectPayMode() {
        return selectPayMode;
    }

    public void setSelectPayMode(String selectPayMode) {
        this.selectPayMode = selectPayMode;
    }

    public String getSelectSiteVip() {
        return selectSiteVip;
    }

    public void setSelectSiteVip(String selectSiteVip) {
        this.selectSiteVip = selectSiteVip;
    }

    public String getSelectOpenCalc() {
        return selectOpenCalc;
    }

    public void setSelectOpenCalc(String selectOpenCalc) {
        this.selectOpenCalc = selectOpenCalc;
    }

    /**
     * Returns the array text as stored; an unset draft gives "".
     */
    public String getSelectAddService() {
        return selectAddService;
    }

    public void setSelectAddService(String selectAddService) {
        this.selectAddService = selectAddService;
    }

    public String getEtBillNumber() {
        return etBillNumber;
    }

    public void setEtBillNumber(String etBillNumber) {
        this.etBillNumber = etBillNumber;
    }

    public String getEtGoodName() {
        return etGoodName;
    }

    public void setEtGoodName(String etGoodName) {
        this.etGoodName = etGoodName;
    }

    public String getEtPackageType() {
        return etPackageType;
    }

    public void setEtPackageType(String etPackageType) {
        this.etPackageType = etPackageType;
    }

    public String getEtWeight() {
        return etWeight;
    }

    public void setEtWeight(String etWeight) {
        this.etWeight = etWeight;
    }

    public String getEtVolume() {
        return etVolume;
    }

    public void setEtVolume(String etVolume) {
        this.etVolume = etVolume;
    }

    public String getEtCount() {
        return etCount;
    }

    public void setEtCount(String etCount) {
        this.etCount = etCount;
    }

    public String getEtFreight() {
        return etFreight;
    }

    public void setEtFreight(String etFreight) {
        this.etFreight = etFreight;
    }

    public String getEtGoodCost() {
        return etGoodCost;
    }

    public void setEtGoodCost(String etGoodCost) {
        this.etGoodCost = etGoodCost;
    }

    public String getEtDescribe() {
        return etDescribe;
    }

    public void setEtDescribe(String etDescribe) {
        this.etDescribe = etDescribe;
    }

    public String getEtCollectionDelivery() {
        return etCollectionDelivery;
    }

    public void setEtCollectionDelivery(String etCollectionDelivery) {
        this.etCollectionDelivery = etCollectionDelivery;
    }

    public String getTvReceiptType() {
        return tvReceiptType;
    }

    public void setTvReceiptType(String tvReceiptType) {
        this.tvReceiptType = tvReceiptType;
    }

    public String getIsFragile() {
        return isFragile;
    }

    public void setIsFragile(String isFragile) {
        this.isFragile = isFragile;
    }

    public String getElectronicFlag() {
        return electronicFlag;
    }

    public void setElectronicFlag(String electronicFlag) {
        this.electronicFlag = electronicFlag;
    }

    /**
     * Returns the text the caller set before saving; it is not formatted here.
     */
    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }
}
