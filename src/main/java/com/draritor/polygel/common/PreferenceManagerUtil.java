/*
 * Saves one string under the key bankdetails in a private preferences file of the same name and
 * reads it back. It can also clear that file. Each method reopens the file from the given Context,
 * so the field holds only the last one opened and no call order is required.
 */
package com.draritor.polygel.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PreferenceManagerUtil {
    private SharedPreferences sharedpreferences;

    public void setBankDetails(Context context, String bankDetails) {
        sharedpreferences = context.getSharedPreferences("bankdetails", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("bankdetails", bankDetails);
        // apply writes to disk in the background, but getBankDetails sees the new value at once.
        editor.apply();
    }

    public String getBankDetails(Context context) {
        sharedpreferences = context.getSharedPreferences("bankdetails", context.MODE_PRIVATE);
        // Returns an empty string when nothing was saved or after clearSharedPref.
        return sharedpreferences.getString("bankdetails", "");
    }

    public void clearSharedPref(Context context) {
        Log.d("SharePref", "Cleared");
        sharedpreferences = context.getSharedPreferences("bankdetails", context.MODE_PRIVATE);
        //Clear value of shared Pref
        sharedpreferences.edit().clear().apply();
    }
}
