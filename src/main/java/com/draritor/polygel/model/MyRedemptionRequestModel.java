/*
 * Holds one name string; FragmentMyRedemptionRequest stores a date in it.
 */
package com.draritor.polygel.model;

public class MyRedemptionRequestModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
