/*
 * Holds process-wide state. On creation it stores itself as a static instance and opens a private
 * SharedPreferences file, and both can be reached statically. Requests go through one lazily built
 * Volley queue, and each is tagged and given a 30-second timeout before being added.
 */
package com.draritor.polygel.common;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application {
    public static final String TAG = MyApplication.class.getSimpleName();

    private RequestQueue mRequestQueue;
    /**
     * Null until onCreate runs, so getInstance returns null before that.
     */
    private static MyApplication mInstance;
    public static SharedPreferences setting;
    public static String ApiUrl = "http://api.sample.example/api/";


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        setting = getSharedPreferences("tatavle", MODE_PRIVATE);
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Built on first use from the application context, so the queue is not tied to any
        // Activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to the class name, so every request carries a tag usable
        // with Volley's cancelAll.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        // 30000 ms initial timeout, with retry count and backoff left at Volley's defaults.
        req.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }
}
