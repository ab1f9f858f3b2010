/*
 * Carries the saved business name and mobile; both start as empty strings, so getUserFromTable
 * yields "" rather than null when no member is saved.
 */
package com.draritor.polygel.model;

/**
 * The logged-in member as saved in Constants.TABLE_USER.
 */
public class UserModel {
    private String business_name = "";
    private String mobile = "";

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
