/*
 * Talks to the enrollment service: each public call builds its form fields, and post() sends them
 * on the app's Volley queue and parses the reply as JSON. A reply with status "1" goes to a
 * listener chosen by the call; every other outcome goes to the ApiCallBack's onError. The
 * listeners decide what the caller gets, such as the OTP, the message text or a ReportModel.
 * getLoginApiCall is the one call that stores anything: it replaces the user row through the
 * content provider and the bank details in preferences, which getUserFromTable and the redeem
 * screen later read.
 */
package com.draritor.polygel.Controllers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.draritor.polygel.common.ApiCallBack;
import com.draritor.polygel.common.Constants;
import com.draritor.polygel.common.MyApplication;
import com.draritor.polygel.common.PreferenceManagerUtil;
import com.draritor.polygel.model.ReportModel;
import com.draritor.polygel.model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls the enrollment service. Each call posts form parameters to its Constants URL; the answer
 * is a JSON object whose "status" is "1" on success, with the service's "message" otherwise.
 */
public class LoginController {

    /**
     * One text covers both a network failure and a reply that is not JSON, so a caller cannot tell
     * these cases apart.
     */
    private static final String SERVER_ERROR = "Unable to reach the server. Please try again.";

    /**
     * Sends the OTP to a registered mobile number. On success the member is saved in the user
     * table, the bank details in PreferenceManagerUtil, and the OTP is handed on.
     */
    public static void getLoginApiCall(final Context context, String mobile, final ApiCallBack callBack) {
        // This listener runs only after post() has seen status "1", and optString turns any
        // missing field into an empty string instead of failing.
        post(Constants.VERIFY_URL, params("mobile_no", mobile), callBack, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                ContentValues values = new ContentValues();
                values.put(Constants.COLUMN_USER_ID, object.optString("user_id"));
                values.put(Constants.COLUMN_BUISNESS_NAME, object.optString("business_name"));
                values.put(Constants.COLUMN_ACTUAL_BALANCE, object.optString("actual_balance"));
                values.put(Constants.COLUMN_EST_YEAR, object.optString("est_year"));
                values.put(Constants.COLUMN_MOBILE_NUMBER, object.optString("mobile"));
                values.put(Constants.COLUMN_EMAIL_ID, object.optString("email"));
                values.put(Constants.COLUMN_LAST_NAME, object.optString("last_name"));
                // Deleting every row before the insert leaves just the member logged in now, so a
                // second member's log-in replaces the first.
                context.getContentResolver().delete(Constants.CONTENT_USER, null, null);
                context.getContentResolver().insert(Constants.CONTENT_USER, values);

                try {
                    // The three bank fields are stored as one JSON string under the reply's own
                    // keys; if building it fails, the error is only printed and the OTP is still
                    // handed on.
                    JSONObject bank = new JSONObject();
                    bank.put("bank_name", object.optString("bank_name"));
                    bank.put("ifsc_code", object.optString("ifsc_code"));
                    bank.put("acc_no", object.optString("acc_no"));
                    new PreferenceManagerUtil().setBankDetails(context, bank.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The OTP is handed on last, so the user row and bank details are already saved
                // when the caller acts on it.
                callBack.onSuccess(object.optString("otp"));
            }
        });
    }

    /**
     * Checks that a customer's mobile number is registered; the OTP sent to it is handed on.
     */
    public static void scanMobileApiCall(Context context, String mobile, final ApiCallBack callBack) {
        // Same endpoint and field as log-in, but nothing is stored, so the logged-in member's row
        // and bank details stay as they were.
        post(Constants.VERIFY_URL, params("mobile_no", mobile), callBack, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                callBack.onSuccess(object.optString("otp"));
            }
        });
    }

    public static void registerApiCall(Context context, String mobile, ApiCallBack callBack) {
        // A refusal, such as a number already registered, arrives through onError with the
        // service's message.
        post(Constants.REGISTER_URL, params("mobile_no", mobile), callBack, message(callBack));
    }

    public static void checkCouponApiCall(Context context, String mobile, String couponCode, ApiCallBack callBack) {
        // FragmentScan calls this once per new code, and the message becomes that code's status.
        Map<String, String> params = params("mobile_no", mobile);
        params.put("coupon_code", couponCode);
        post(Constants.VERIFY_COUPON_URL, params, callBack, message(callBack));
    }

    public static void getReportApiCall(Context context, String mobile, final ApiCallBack callBack) {
        post(Constants.GET_REPORT_URL, params("mobile_no", mobile), callBack, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                ReportModel model = new ReportModel();
                model.setBalance_pts(object.optString("balance_pts"));
                model.setPoints_in(object.optString("points_in"));
                model.setPonits_out(object.optString("points_out"));
                callBack.onSuccess(model);
            }
        });
    }

    public static void redemptionRequestApiCall(Context context, String mobile, String amount, String bankName,
                                                String ifscCode, String accountNumber, String amountType,
                                                ApiCallBack callBack) {
        // All six values are sent as given, with no checks here; on success the caller gets the
        // service's message.
        Map<String, String> params = params("mobile_no", mobile);
        params.put("amount", amount);
        params.put("bank_name", bankName);
        params.put("ifsc_code", ifscCode);
        params.put("acc_no", accountNumber);
        params.put("amount_type", amountType);
        post(Constants.REDEMPTION_REQUEST_URL, params, callBack, message(callBack));
    }

    /**
     * The member saved at log-in, or an empty member when none is saved.
     */
    public static UserModel getUserFromTable(Context context) {
        // Both model fields start as empty strings, so with no saved row the caller gets "" rather
        // than null.
        UserModel model = new UserModel();
        // Only these two columns are fetched, in this order, which is why indexes 0 and 1 below
        // are business name and mobile.
        Cursor cursor = context.getContentResolver().query(Constants.CONTENT_USER,
                new String[]{Constants.COLUMN_BUISNESS_NAME, Constants.COLUMN_MOBILE_NUMBER}, null, null, null);
        if (cursor != null) {
            // Only the first row is read, and getLoginApiCall keeps the table to a single row.
            if (cursor.moveToFirst()) {
                model.setBusiness_name(cursor.getString(0));
                model.setMobile(cursor.getString(1));
            }
            cursor.close();
        }
        return model;
    }

    private static Map<String, String> params(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    private static Response.Listener<JSONObject> message(final ApiCallBack callBack) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                callBack.onSuccess(object.optString("message"));
            }
        };
    }

    private static void post(String url, final Map<String, String> params, final ApiCallBack callBack,
                             final Response.Listener<JSONObject> onSuccess) {
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optString turns a numeric status into text, so both {"status":"1"} and
                    // {"status":1} count as success; a missing status gives "" and goes to
                    // onError.
                    if ("1".equals(object.optString("status"))) {
                        onSuccess.onResponse(object);
                    } else {
                        callBack.onError(object.optString("message"));
                    }
                } catch (JSONException e) {
                    // Reached when the body is not a JSON object, for example an HTML error page.
                    callBack.onError(SERVER_ERROR);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onError(SERVER_ERROR);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // Volley delivers both listeners on the main thread, which is why the tests must run the
        // main looper to see results.
        MyApplication.getInstance().addToRequestQueue(request, url);
    }
}
