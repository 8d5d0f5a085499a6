/*
 * A bean for one customer in the list shown by CustomerNewAdapter: id, name, phone and SMS
 * settings. smsType carries the text to display, while smsModeId carries the dictionary id. The
 * adapter replaces a null smsType with "". The primitive fields read 0 or false until they are
 * set.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer.model;

/**
 * 客户信息 (a row of the customer list; also the JSON of the "customerNewModel" extra).
 */
public class CustomerNewModel {
    private long appCustomerId;
    private String appCustomerName;
    private String appCustomerPhone;
    /** The SMS mode's name. */
    private String smsType;
    /** The SMS mode's dictionary id, 0 = none. */
    private long smsModeId;
    private boolean sms;

    public long getAppCustomerId() {
        return appCustomerId;
    }

    public void setAppCustomerId(long appCustomerId) {
        this.appCustomerId = appCustomerId;
    }

    public String getAppCustomerName() {
        return appCustomerName;
    }

    public void setAppCustomerName(String appCustomerName) {
        this.appCustomerName = appCustomerName;
    }

    public String getAppCustomerPhone() {
        return appCustomerPhone;
    }

    public void setAppCustomerPhone(String appCustomerPhone) {
        this.appCustomerPhone = appCustomerPhone;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public long getSmsModeId() {
        return smsModeId;
    }

    public void setSmsModeId(long smsModeId) {
        this.smsModeId = smsModeId;
    }

    public boolean isSms() {
        return sms;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }
}
