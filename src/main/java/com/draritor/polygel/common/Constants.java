package com.draritor.polygel.common;

import android.net.Uri;

public class Constants {

    /**
     * Not final, but URL and the endpoint constants below are built from it once, at class load.
     * Reassigning it later changes none of them. The system property polygel.service.url, when
     * set, points it at another service (the stand-in on this machine).
     */
    private static String ACTUAL_URL = System.getProperty("polygel.service.url", "https://service.example/");
    private static final String URL = ACTUAL_URL + "Sample-ECRM/NewEnrollmentService.asmx/";

    /**
     * Each endpoint is the method name appended to the service path, for example URL +
     * "CheckLogin".
     */
    public static final String VERIFY_URL = URL + "CheckLogin";
    public static final String VERIFY_COUPON_URL = URL + "CheckCoupons";
    public static final String REGISTER_URL = URL + "RegistrationRequest";
    public static final String GET_REPORT_URL = URL + "GetPointsSummary";
    public static final String GET_DEALER_URL = URL + "GetDealerList";
    public static final String REDEMPTION_REQUEST_URL = URL + "RedemptionRequest";

    // public vars
    public static final String AUTHORITY = "com.draritor.polygel";
    public static final String CONETNT_PROTOCOL = "content://";
    public static final String PATH_USER = "PATH_USER";

    //  Table Property.
    public static String TABLE_USER = "TABLE_USER";
    /**
     * Each column name equals its constant's name. These fields are public and not final.
     */
    public static String COLUMN_ID = "COLUMN_ID";
    public static String COLUMN_USER_ID = "COLUMN_USER_ID";
    public static String COLUMN_BUISNESS_NAME = "COLUMN_BUISNESS_NAME";
    public static String COLUMN_ACTUAL_BALANCE = "COLUMN_ACTUAL_BALANCE";
    public static String COLUMN_EST_YEAR = "COLUMN_EST_YEAR";
    public static String COLUMN_MOBILE_NUMBER = "COLUMN_MOBILE_NUMBER";
    public static String COLUMN_EMAIL_ID = "COLUMN_EMAIL_ID";
    public static String COLUMN_LAST_NAME = "COLUMN_LAST_NAME";

    // Content URI of the user table.
    public static final Uri CONTENT_USER = Uri.parse(CONETNT_PROTOCOL + AUTHORITY + "/" + PATH_USER);
}
