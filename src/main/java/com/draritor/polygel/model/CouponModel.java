package com.draritor.polygel.model;

/**
 * A scanned coupon code and the status the service gave it.
 */
public class CouponModel {
    private String coupon_Name;
    private String status;

    public String getCoupon_Name() {
        return coupon_Name;
    }

    public void setCoupon_Name(String coupon_Name) {
        this.coupon_Name = coupon_Name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
