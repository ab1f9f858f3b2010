/*
 * Holds one dealer name as a plain bean with a getter and setter.
 */
package com.draritor.polygel.model;

public class DealerModel {
    private String dealer_name;

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }
}
