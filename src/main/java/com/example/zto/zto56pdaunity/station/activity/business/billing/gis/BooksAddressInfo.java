/*
 * Carries one address with its contact, area, delivery-site and charge-area fields. Every string
 * starts as "", so fields missing from the JSON still give non-null text to getArea,
 * getContactPhone and getFullAddress. The checked flag is transient, so Gson neither writes it nor
 * reads it, and it lives only while an object sits in a list.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing.gis;

import java.util.ArrayList;
import java.util.List;

/**
 * An address of the address book (QUERY_ADDRESS_BOOK) or one typed in, for a sender (addressType
 * 1) or a recipient (2); a recipient's also carries its delivery sites (QUERY_GIS_ADDRESS_SITE).
 * Passed between the billing screens as Gson JSON, extra "booksAddressInfo".
 */
public class BooksAddressInfo {
    /**
     * The key that the address book delete sends in addressIds.
     */
    private long addressId;
    private int addressType;
    private String name = "";
    private String phone = "";
    private String telephone = "";
    private String company = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    private String firstSiteName = "";
    private String secondSiteName = "";
    private String addressDeliveryType = "";
    private String addressDeliveryRemark = "";
    private int townPickIsOpen;
    private String gisUrl = "";
    /**
     * Has no setter; Gson fills it from JSON, and the getter hands out this same list, so changes
     * to the returned list change this object.
     */
    private List<String> specialChargeAreas = new ArrayList<>();
    /** Ticked in a list; not sent anywhere. */
    private transient boolean checked;

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFirstSiteName() {
        return firstSiteName;
    }

    public void setFirstSiteName(String firstSiteName) {
        this.firstSiteName = firstSiteName;
    }

    public String getSecondSiteName() {
        return secondSiteName;
    }

    public void setSecondSiteName(String secondSiteName) {
        this.secondSiteName = secondSiteName;
    }

    public String getAddressDeliveryType() {
        return addressDeliveryType;
    }

    public void setAddressDeliveryType(String addressDeliveryType) {
        this.addressDeliveryType = addressDeliveryType;
    }

    public String getAddressDeliveryRemark() {
        return addressDeliveryRemark;
    }

    public void setAddressDeliveryRemark(String addressDeliveryRemark) {
        this.addressDeliveryRemark = addressDeliveryRemark;
    }

    public int getTownPickIsOpen() {
        return townPickIsOpen;
    }

    public void setTownPickIsOpen(int townPickIsOpen) {
        this.townPickIsOpen = townPickIsOpen;
    }

    public String getGisUrl() {
        return gisUrl;
    }

    public void setGisUrl(String gisUrl) {
        this.gisUrl = gisUrl;
    }

    public List<String> getSpecialChargeAreas() {
        return specialChargeAreas;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Province, city and district, as the area picker shows them. */
    public String getArea() {
        // Joins with single spaces and trims only the ends. For example "A", "", "C" gives "A  C"
        // with two inner spaces, and three empty parts give "".
        return (province + " " + city + " " + district).trim();
    }

    /** The mobile number, else the telephone. */
    public String getContactPhone() {
        // When both numbers are empty this returns the empty telephone, "".
        return phone.isEmpty() ? telephone : phone;
    }

    public String getFullAddress() {
        // Joins the four parts with no separators; for example "A", "B", "C" and "12 Road" give
        // "ABC12 Road".
        return province + city + district + address;
    }
}
