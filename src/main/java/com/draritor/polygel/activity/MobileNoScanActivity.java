/*
 * Asks for a customer mobile number and, once a server check succeeds, opens either the scan
 * screen or the balance-redeem screen with that number. onCreate binds the views, and inIt sets up
 * the toolbar buttons and reads the "from" extra. The login button runs login only when a network
 * connection is available. The "from" value given at launch picks the next screen in both the API
 * success path and the OTP dialog path. Both paths re-read the number from the input field rather
 * than storing it.
 */
package com.draritor.polygel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.R;
import com.draritor.polygel.common.ApiCallBack;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.custom.AnimatedEditText;

public class MobileNoScanActivity extends AppCompatActivity {
    public TextView tv_toolbar_title, tv_selected;
    public FrameLayout fl_main;
    public RelativeLayout rl_cart, rl_info;
    public LinearLayout ll_Message;
    private TextView tv_Login;
    /**
     * AnimatedEditText wraps a plain field in et and exposes SetError and RemoveError for the
     * inline message.
     */
    public AnimatedEditText et_user_name;
    /**
     * Holds the "from" extra; only the exact string "scan" leads to ScanActivity, and any other
     * value leads to BalanceRedeemActivity.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_no_scan);
        tv_Login = findViewById(R.id.tv_Login);
        fl_main = findViewById(R.id.fl_main);
        et_user_name = findViewById(R.id.et_user_name);
        inIt();
    }

    private void inIt() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        rl_info = findViewById(R.id.rl_info);
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rl_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(MobileNoScanActivity.this, HomeActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        tv_toolbar_title.setText("Enter Mobile Number");
        // Reads "from" before any click can reach login, which compares it.
        getExtras();

        tv_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is made offline; a toast with the no_internet string shows instead.
                if (Util.isConnectingToInternet(MobileNoScanActivity.this)) {
                    login();
                } else
                    Toast.makeText(MobileNoScanActivity.this, com.draritor.polygel.R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * valid ends up true only when the trimmed input is non-empty, and true means the request is
     * sent. An empty field just shows an inline error.
     */
    private void login() {
        boolean valid = false;
        if (et_user_name.et.getText().toString().trim().equals("")) {
            et_user_name.SetError("Enter Mobile Number");
        } else {
            valid = true;
            et_user_name.RemoveError();
        }
        if (valid) {
            // The progress dialog lives in the shared Util.progressDialog, so each callback
            // dismisses it there after checking null and isShowing.
            Util.showProgress("Verifying..", MobileNoScanActivity.this);
            // The number is trimmed before sending, e.g. "  12345 " goes out as "12345".
            LoginController.scanMobileApiCall(MobileNoScanActivity.this, et_user_name.et.getText().toString().trim(), new ApiCallBack() {
                @Override
                public void onSuccess(Object responseData) {
                    if (Util.progressDialog != null && Util.progressDialog.isShowing()) {
                        Util.progressDialog.dismiss();
                    }

                    // String.matches tests the whole string as a regex, so "scan" matches but
                    // "scanner" or "Scan" does not and falls to the redeem branch.
                    if (from.matches("scan")){
                        Intent intent = new Intent(MobileNoScanActivity.this,ScanActivity.class);
                        // The extra is read from the field at callback time, so an edit made while
                        // the request was in flight changes the number passed on.
                        intent.putExtra("mobile_No",""+et_user_name.et.getText().toString().trim());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(MobileNoScanActivity.this,BalanceRedeemActivity.class);
                        intent.putExtra("mobile_No",""+et_user_name.et.getText().toString().trim());
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (Util.progressDialog != null && Util.progressDialog.isShowing()) {
                        Util.progressDialog.dismiss();
                    }
                    // Concatenating with "" turns a null msg into the text "null" instead of
                    // failing.
                    Toast.makeText(MobileNoScanActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Shows a modal code dialog. cv_Ok compares the typed code with otp and, on a match, opens the
     * same next screen as a successful login; cv_close just dismisses the dialog.
     */
    public void getOtpDialog(final Activity context, final String otp) {

        final Dialog msgDialog = new Dialog(context);
        msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgDialog.setContentView(R.layout.fragment_otp_dialog);

        WindowManager.LayoutParams wmlp = msgDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Touches outside do not close it, so it ends only through its buttons or the back key.
        msgDialog.setCanceledOnTouchOutside(false);

        final EditText et_Otp = msgDialog.findViewById(R.id.et_Otp);
        final CardView cv_Ok = msgDialog.findViewById(R.id.cv_Ok);
        final CardView cv_close = msgDialog.findViewById(R.id.cv_close);

        cv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp_verify = et_Otp.getText().toString().trim();
                // Exact, case-sensitive comparison of the trimmed input against otp, which must be
                // non-null.
                if (otp.equals(otp_verify)) {
                    if (from.matches("scan")){
                        Intent intent = new Intent(MobileNoScanActivity.this,ScanActivity.class);
                        intent.putExtra("mobile_No",""+et_user_name.et.getText().toString().trim());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(MobileNoScanActivity.this,BalanceRedeemActivity.class);
                        intent.putExtra("mobile_No",""+et_user_name.et.getText().toString().trim());
                        startActivity(intent);
                    }
                    // Dismissed only after the next screen starts; a wrong code leaves the dialog
                    // open for another try.
                    msgDialog.dismiss();
                } else {
                    Toast.makeText(context, "Please enter proper otp.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        cv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgDialog.dismiss();
            }
        });


        msgDialog.show();
    }

    private void getExtras() {
        // getStringExtra gives null when the extra is absent, and from then holds null instead of
        // "".
        from = getIntent().getStringExtra("from");
    }
}
