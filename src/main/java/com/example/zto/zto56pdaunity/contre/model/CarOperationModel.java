/*
 * Holds the values of one waybill record as a mutable bean with a private field and a public
 * getter/setter pair for each value, and no other logic. Weights, volumes, times and site
 * identifiers are kept as Strings, and counts and flags as Integer. Several fields start with
 * non-null defaults, so a new instance differs from one whose setters were given null. Setters
 * store whatever they receive without validation, and getters return the stored value as is.
 */
package com.example.zto.zto56pdaunity.contre.model;

public class CarOperationModel {
    /**
     * Weights and volumes are Strings. Nothing here parses them or checks units, so any text, an
     * empty string or null can be stored, and callers must parse them before doing arithmetic.
     */
    private String calcWeight;//计价重量
    private String outWeight;//出港重量
    private String outVol;//出港体积
    private String ewbNo;//单号
    private String mainWeight;
    private String sonWeight;
    private String mainVol;//上车体积
    private String listNumber;//单号列表里的序号
    private String sonVol;
    /**
     * An Integer field without an initializer starts as null. Unboxing its getter result into an
     * int before a value has been set throws NullPointerException.
     */
    private Integer returnFlag;
    /**
     * Null until set, unlike inventoryPiece, which starts at 0. Code that sums pieces across
     * records must guard against null.
     */
    private Integer piece;//上车件数
    private String isSitePre;
    private Integer operationType;
    private String ewbsListNo;
    private Integer ewbsListType;//安检任务类型
    private Integer ewbListStatus;//揽件状态
    private String siteCode;
    private String siteName;
    private String nextSiteCode;
    private String nextSiteName;
    /**
     * Both out-piece counts start as null, not 0.
     */
    private Integer outPiece;
    private Integer outStockPiece;
    private String hewbNo;//集包编号
    private String stoppingWeight;//待发车出港重量
    private String traySeveral;//件数
    private String ratedWeight;//集中式额定重量
    private String carNo;//车牌号
    private String ratedVol;//集装额定体积
    private String ewbDate;//揽件时间
    private String dispatchSiteName;
    private String dispatchSiteCode;
    private String disCenterSiteName;
    private String disCenterSiteCode;
    private String sendSiteName;
    private String sendSiteCode;
    private String uploadTime;
    private String inConfirmTime;
    private String servicesType;
    /**
     * The field is capitalised, unlike the others. Its accessors are still getScanTime and
     * setScanTime, so field-based and accessor-based mapping see different property names.
     */
    private String ScanTime;
    private Integer customerVipFlag; //vip客户标识
    private String nextOperateSite;
    private String sameEwbListSite;
    /**
     * Starts at 0 rather than null, so a new record is in the 0 state of its comment's 0/-1 pair
     * until a caller changes it.
     */
    private Integer uploadStatus = 0;   //离线新增数据上传状态  0 -1
    /**
     * A primitive int, so it reads 0 when never set and can never be null, unlike the Integer
     * flags around it.
     */
    private int noticeStatus;
    private String ypEwbsListNo;

    /**
     * The three tray strings start empty instead of null. Callers can display or concatenate them
     * without a null check, as long as no setter has stored null.
     */
    private String traySeveralPiece = "";
    private String traySeveralCount = "";
    private String traySeveralWeight = "";
    private String truckLine;

    /**
     * These accessors sit among the field declarations but behave like all the others: a plain
     * store and return.
     */
    public void setYpEwbsListNo(String ypEwbsListNo) {
        this.ypEwbsListNo = ypEwbsListNo;
    }

    public String getYpEwbsListNo() {
        return ypEwbsListNo;
    }

    /**
     * Defaults to 0, which under its comment's coding marks goods as retained until a caller sets
     * 1.
     */
    private Integer retainedGoods = 0;//客户留货(0是/1否)
    /**
     * Starts at 0. Nothing in this class increments it; callers must read it, add to it and store
     * the result through setScanNum.
     */
    private Integer scanNum = 0;//扫描次数
    /**
     * Defaults to 0, which its comment codes as an online scan upload, so a new record counts as
     * one until set to 1.
     */
    private Integer scanAndUpload = 0;//在线扫描上传标识 0 是 1 不是
    private Integer inventoryPiece = 0;//派件库存件数
    private String storehouseAreaName;//库区名称
    /**
     * Starts at -1, outside the 1/0 pair in its comment, so an untouched record can be told apart
     * from both a yes and a no.
     */
    private Integer willCargo = -1; // 将领货  1是 0否
    /**
     * A String "0", not a number, so comparisons must use equals("0").
     */
    private String agingCarLine = "0";//时效车路由走向

    /**
     * Defaults to 1, so a new record reads as fully scanned until a caller sets 0.
     */
    private Integer batchAllScan = 1;// 是否全部扫描   0 否 1 是

    /**
     * Defaults to 0. Under its comment's rule that only -1 means no, a new record counts as high
     * value until set to -1.
     */
    private Integer highValue = 0;//高货值 -1 否 其余是

    /**
     * Empty-string defaults let callers test with isEmpty() on a new record, but a setter called
     * with null replaces them with null.
     */
    private String servicesTypeId = "";

    private String nextOperateSiteNumber = "";//下一网点编号

    /**
     * Starts empty, so a record with no message set still returns a non-null String.
     */
    private String noticeMsg = "";

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    /**
     * Returns a primitive, so there is no null case here, unlike getHighValue or getPiece.
     */
    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public String getAgingCarLine() {
        return agingCarLine;
    }

    public void setAgingCarLine(String agingCarLine) {
        this.agingCarLine = agingCarLine;
    }

    public String getTraySeveralPiece() {
        return traySeveralPiece;
    }

    public void setTraySeveralPiece(String traySeveralPiece) {
        this.traySeveralPiece = traySeveralPiece;
    }

    public String getTraySeveralCount() {
        return traySeveralCount;
    }

    public void setTraySeveralCount(String traySeveralCount) {
        this.traySeveralCount = traySeveralCount;
    }

    public String getTraySeveralWeight() {
        return traySeveralWeight;
    }

    public void setTraySeveralWeight(String traySeveralWeight) {
        this.traySeveralWeight = traySeveralWeight;
    }

    public String getServicesTypeId() {
        return servicesTypeId;
    }

    public void setServicesTypeId(String servicesTypeId) {
        this.servicesTypeId = servicesTypeId;
    }

    public Integer getHighValue() {
        return highValue;
    }

    /**
     * Accepts null and overwrites the 0 default, after which unboxing the getter result throws.
     */
    public void setHighValue(Integer highValue) {
        this.highValue = highValue;
    }

    public Integer getBatchAllScan() {
        return batchAllScan;
    }

    /**
     * Any Integer is accepted; nothing restricts the value to the 0/1 pair in the field's comment.
     */
    public void setBatchAllScan(Integer batchAllScan) {
        this.batchAllScan = batchAllScan;
    }

    public String getTruckLine() {
        return truckLine;
    }

    public void setTruckLine(String truckLine) {
        this.truckLine = truckLine;
    }

    /**
     * The matching setter is declared further down, after the inventoryPiece accessors.
     */
    public Integer getScanAndUpload() {
        return scanAndUpload;
    }

    public Integer getInventoryPiece() {
        return inventoryPiece;
    }

    /**
     * Passing null replaces the 0 default, so a later unboxing of getInventoryPiece can fail.
     */
    public void setInventoryPiece(Integer inventoryPiece) {
        this.inventoryPiece = inventoryPiece;
    }

    public void setScanAndUpload(Integer scanAndUpload) {
        this.scanAndUpload = scanAndUpload;
    }

    public String getEwbsListNo() {
        return ewbsListNo;
    }

    public void setEwbsListNo(String ewbsListNo) {
        this.ewbsListNo = ewbsListNo;
    }

    public Integer getEwbsListType() {
        return ewbsListType;
    }

    public void setEwbsListType(Integer ewbsListType) {
        this.ewbsListType = ewbsListType;
    }

    public Integer getEwbListStatus() {
        return ewbListStatus;
    }

    public void setEwbListStatus(Integer ewbListStatus) {
        this.ewbListStatus = ewbListStatus;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getNextSiteName() {
        return nextSiteName;
    }

    public void setNextSiteName(String nextSiteName) {
        this.nextSiteName = nextSiteName;
    }

    public String getNextSiteCode() {
        return nextSiteCode;
    }

    public void setNextSiteCode(String nextSiteCode) {
        this.nextSiteCode = nextSiteCode;
    }

    public String getRatedWeight() {
        return ratedWeight;
    }

    public void setRatedWeight(String ratedWeight) {
        this.ratedWeight = ratedWeight;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getRatedVol() {
        return ratedVol;
    }

    public void setRatedVol(String ratedVol) {
        this.ratedVol = ratedVol;
    }

    public String getTraySeveral() {
        return traySeveral;
    }

    public void setTraySeveral(String traySeveral) {
        this.traySeveral = traySeveral;
    }

    public String getListNumber() {
        return listNumber;
    }

    public void setListNumber(String listNumber) {
        this.listNumber = listNumber;
    }

    public String getEwbNo() {
        return ewbNo;
    }

    public void setEwbNo(String ewbNo) {
        this.ewbNo = ewbNo;
    }

    public String getHewbNo() {
        return hewbNo;
    }

    public void setHewbNo(String hewbNo) {
        this.hewbNo = hewbNo;
    }

    public Integer getCustomerVipFlag() {
        return customerVipFlag;
    }

    public void setCustomerVipFlag(Integer customerVipFlag) {
        this.customerVipFlag = customerVipFlag;
    }

    public Integer getRetainedGoods() {
        return retainedGoods;
    }

    public void setRetainedGoods(Integer retainedGoods) {
        this.retainedGoods = retainedGoods;
    }

    public String getMainWeight() {
        return mainWeight;
    }

    public void setMainWeight(String mainWeight) {
        this.mainWeight = mainWeight;
    }

    public String getSonWeight() {
        return sonWeight;
    }

    public void setSonWeight(String sonWeight) {
        this.sonWeight = sonWeight;
    }

    public String getMainVol() {
        return mainVol;
    }

    public void setMainVol(String mainVol) {
        this.mainVol = mainVol;
    }

    public String getSonVol() {
        return sonVol;
    }

    public void setSonVol(String sonVol) {
        this.sonVol = sonVol;
    }

    /**
     * May return null when setPiece was never called, since the field has no initializer.
     */
    public Integer getPiece() {
        return piece;
    }

    public void setPiece(Integer piece) {
        this.piece = piece;
    }

    public String getEwbDate() {
        return ewbDate;
    }

    public void setEwbDate(String ewbDate) {
        this.ewbDate = ewbDate;
    }

    public String getSendSiteName() {
        return sendSiteName;
    }

    public void setSendSiteName(String sendSiteName) {
        this.sendSiteName = sendSiteName;
    }

    public String getSendSiteCode() {
        return sendSiteCode;
    }

    public void setSendSiteCode(String sendSiteCode) {
        this.sendSiteCode = sendSiteCode;
    }

    public String getDispatchSiteName() {
        return dispatchSiteName;
    }

    public void setDispatchSiteName(String dispatchSiteName) {
        this.dispatchSiteName = dispatchSiteName;
    }

    public String getDispatchSiteCode() {
        return dispatchSiteCode;
    }

    public void setDispatchSiteCode(String dispatchSiteCode) {
        this.dispatchSiteCode = dispatchSiteCode;
    }

    public String getDisCenterSiteName() {
        return disCenterSiteName;
    }

    public void setDisCenterSiteName(String disCenterSiteName) {
        this.disCenterSiteName = disCenterSiteName;
    }

    public String getDisCenterSiteCode() {
        return disCenterSiteCode;
    }

    public void setDisCenterSiteCode(String disCenterSiteCode) {
        this.disCenterSiteCode = disCenterSiteCode;
    }

    public Integer getOutStockPiece() {
        return outStockPiece;
    }

    public void setOutStockPiece(Integer outStockPiece) {
        this.outStockPiece = outStockPiece;
    }

    public String getInConfirmTime() {
        return inConfirmTime;
    }

    public void setInConfirmTime(String inConfirmTime) {
        this.inConfirmTime = inConfirmTime;
    }

    public String getCalcWeight() {
        return calcWeight;
    }

    public void setCalcWeight(String calcWeight) {
        this.calcWeight = calcWeight;
    }

    public Integer getOutPiece() {
        return outPiece;
    }

    public void setOutPiece(Integer outPiece) {
        this.outPiece = outPiece;
    }

    public String getOutWeight() {
        return outWeight;
    }

    public void setOutWeight(String outWeight) {
        this.outWeight = outWeight;
    }

    public String getOutVol() {
        return outVol;
    }

    public void setOutVol(String outVol) {
        this.outVol = outVol;
    }

    /**
     * Returns 0 for a new record because of the field initializer, not null.
     */
    public Integer getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(Integer uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getServicesType() {
        return servicesType;
    }

    public void setServicesType(String servicesType) {
        this.servicesType = servicesType;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public String getScanTime() {
        return ScanTime;
    }

    /**
     * Assigns without this because the parameter name differs from the capitalised field only by
     * case.
     */
    public void setScanTime(String scanTime) {
        ScanTime = scanTime;
    }

    /**
     * Returns -1 for a record whose value was never set, so callers checking for 0 or 1 must also
     * handle -1.
     */
    public Integer getWillCargo() {
        return willCargo;
    }

    public void setWillCargo(Integer willCargo) {
        this.willCargo = willCargo;
    }

    public String getStoppingWeight() {
        return stoppingWeight;
    }

    public void setStoppingWeight(String stoppingWeight) {
        this.stoppingWeight = stoppingWeight;
    }

    public String getNextOperateSite() {
        return nextOperateSite;
    }

    public void setNextOperateSite(String nextOperateSite) {
        this.nextOperateSite = nextOperateSite;
    }

    public Integer getScanNum() {
        return scanNum;
    }

    /**
     * Stores the count as given, with no check for negative numbers or null.
     */
    public void setScanNum(Integer scanNum) {
        this.scanNum = scanNum;
    }

    public String getIsSitePre() {
        return isSitePre;
    }

    public void setIsSitePre(String isSitePre) {
        this.isSitePre = isSitePre;
    }

    public String getStorehouseAreaName() {
        return storehouseAreaName;
    }

    public void setStorehouseAreaName(String storehouseAreaName) {
        this.storehouseAreaName = storehouseAreaName;
    }

    public String getSameEwbListSite() {
        return sameEwbListSite;
    }

    public void setSameEwbListSite(String sameEwbListSite) {
        this.sameEwbListSite = sameEwbListSite;
    }

    public Integer getReturnFlag() {
        return returnFlag;
    }

    public void setReturnFlag(Integer returnFlag) {
        this.returnFlag = returnFlag;
    }

    /**
     * Returns an empty string rather than null until a value is set.
     */
    public String getNextOperateSiteNumber() {
        return nextOperateSiteNumber;
    }

    /**
     * Like every setter here, this overwrites the default, including with null.
     */
    public void setNextOperateSiteNumber(String nextOperateSiteNumber) {
        this.nextOperateSiteNumber = nextOperateSiteNumber;
    }
}
