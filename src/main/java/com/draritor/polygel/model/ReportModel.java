/*
 * Carries the three points figures as the strings the service sends, with no parsing;
 * getReportApiCall fills all three, and the getter and setter for points out are spelled ponits.
 */
package com.draritor.polygel.model;

/**
 * Points summary of a member: balance, points in and points out.
 */
public class ReportModel {
    private String balance_pts;
    private String points_in;
    private String ponits_out;

    public String getBalance_pts() {
        return balance_pts;
    }

    public void setBalance_pts(String balance_pts) {
        this.balance_pts = balance_pts;
    }

    public String getPoints_in() {
        return points_in;
    }

    public void setPoints_in(String points_in) {
        this.points_in = points_in;
    }

    public String getPonits_out() {
        return ponits_out;
    }

    public void setPonits_out(String ponits_out) {
        this.ponits_out = ponits_out;
    }
}
