package com.example.zto.zto56pdaunity.contre.model;

/**
 * A task of a car that a hub signs for (CenterCarSignActivity), as the backend sends it, with the
 * tick of its row.
 */
public class CarSignTask {
    private String taskNo = "";
    private String ewbsListNo = "";
    private String sendSiteName = "";
    private int piece;
    private String weight = "";
    private boolean choose;

    public String getTaskNo() {
        return taskNo;
    }

    public String getEwbsListNo() {
        return ewbsListNo;
    }

    public String getSendSiteName() {
        return sendSiteName;
    }

    public int getPiece() {
        return piece;
    }

    public String getWeight() {
        return weight;
    }

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
