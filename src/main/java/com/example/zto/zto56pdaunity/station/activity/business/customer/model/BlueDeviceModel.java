package com.example.zto.zto56pdaunity.station.activity.business.customer.model;

/**
 * One row of a two-line list: a Bluetooth device (name, address) or a printed number and its
 * dispatch site.
 */
public class BlueDeviceModel {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
