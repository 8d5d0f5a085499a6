/*
 * Holds one scan for display: bill number, user, time, scan type name and upload status. The
 * strings start as "" so a field never set reads as blank text, and the status starts at 0.
 */
package com.example.zto.zto56pdaunity.station.model;

/**
 * One scan as the scan lists show it: bill, user, time, scan type name and upload state.
 */
public class OperationSelectModel {
    /**
     * The "" defaults keep getters from returning null unless a setter is given null.
     */
    private String billNumber = "";
    private String userName = "";
    private String operationTime = "";
    private String operationType = "";
    /**
     * The int field defaults to 0 until setUpdateStatus assigns a status.
     */
    private int updateStatus;

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }
}
