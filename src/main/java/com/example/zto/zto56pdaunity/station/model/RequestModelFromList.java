package com.example.zto.zto56pdaunity.station.model;

import java.util.List;

/**
 * A backend reply whose "date" is a list (read with Gson).
 */
public class RequestModelFromList<T> {
    private String status;
    private String errMessage;
    private List<T> date;

    public String getStatus() {
        return status;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public List<T> getDate() {
        return date;
    }
}
