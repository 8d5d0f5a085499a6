package com.example.zto.zto56pdaunity.contre.model;

/**
 * An outsourced worker of the sign-in and sign-out screens (table pdaOutsourcingData), as the
 * backend sends him: ID number, badge number, and the times of his open or closed sign record.
 */
public class OutsourcingWorker {
    private String employeeName = "";
    private String idNumber = "";
    private String badgeNo = "";
    private String startTime = "";
    private String endTime = "";
    private boolean choose;

    public String getEmployeeName() {
        return employeeName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getBadgeNo() {
        return badgeNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
