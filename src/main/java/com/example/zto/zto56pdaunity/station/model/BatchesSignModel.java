package com.example.zto.zto56pdaunity.station.model;

/**
 * A sub-bill of a batch sign. isType: -1 signed in an earlier batch, 0 arrived here, 1 scanned
 * now, 2 scanned now though signed before, 3 reported as a reused label; above 0 counts as signed now.
 */
public class BatchesSignModel {
    private String ewbNo;
    private String isType;

    public String getEwbNo() {
        return ewbNo;
    }

    public void setEwbNo(String ewbNo) {
        this.ewbNo = ewbNo;
    }

    public String getIsType() {
        return isType;
    }

    public void setIsType(String isType) {
        this.isType = isType;
    }
}
