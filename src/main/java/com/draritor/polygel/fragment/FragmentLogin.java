/*
 * Signs a user in by mobile number and a one-time code, and registers new numbers. A login tap
 * checks connectivity, and login() then validates the number, shows a progress dialog and calls
 * LoginController.getLoginApiCall. Its success payload, as a string, becomes the code that
 * getOtpDialog compares with what the user types. A match stores "login" = "1", opens HomeActivity
 * and finishes the host. The registration and forgot-password taps both open newRegisterDialog,
 * which passes a ten-character number to register(); a successful response from
 * LoginController.registerApiCall opens ThankYouActivity. Every callback returns early when the
 * fragment is no longer attached to an activity.
 */
package com.draritor.polygel.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.R;
import com.draritor.polygel.activity.HomeActivity;
import com.draritor.polygel.activity.ThankYouActivity;
import com.draritor.polygel.common.ApiCallBack;
import com.draritor.polygel.common.MyApplication;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.custom.AnimatedEditText;
import com.draritor.polygel.custom.TextViewPrimary;

public class FragmentLogin extends Fragment {


    private String TAG = "codeflow";
    /**
     * Custom input wrappers: login() reads the text through their et field and shows or clears
     * errors through SetError and RemoveError.
     */
    AnimatedEditText et_user_name, et_password;

    public FragmentLogin() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        inIt(rootView);
        return rootView;
    }


    private void inIt(View rootView) {
        et_user_name = rootView.findViewById(R.id.et_user_name);
        et_password = rootView.findViewById(R.id.et_password);
        CardView cv_login = rootView.findViewById(R.id.cv_login);
        CardView cv_new_registration = rootView.findViewById(R.id.cv_new_registration);

        cv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Without a connection only a toast is shown and login() is never reached, so no
               // progress dialog or request starts.
               if (Util.isConnectingToInternet(getActivity())) {
                    login();
                } else {
                    Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                }

            }
        });

        TextViewPrimary forgot_password = rootView.findViewById(R.id.forgot_password);
        forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same number dialog as new registration, so both entries lead to
                // register().
                newRegisterDialog(getActivity()); // register here

            }
        });

        cv_new_registration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newRegisterDialog(getActivity());
            }
        });

    }


    /**
     * Builds a modal dialog that asks for a mobile number and forwards it to register() when it is
     * exactly ten characters long.
     */
    public void newRegisterDialog(Activity cont) {
        final Dialog msgDialog = new Dialog(cont);
        msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgDialog.setContentView(R.layout.fragment_new_register_dialog);
        WindowManager.LayoutParams lp = msgDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Outside taps are ignored, so only the close card or Back dismisses the dialog.
        msgDialog.setCanceledOnTouchOutside(false);
        // This layout reuses the et_Otp id for the mobile-number field.
        final EditText et_Otp = msgDialog.findViewById(R.id.et_Otp);
        CardView cv_close = msgDialog.findViewById(R.id.cv_close);
        CardView cv_otp_ok = msgDialog.findViewById(R.id.cv_Ok);
        cv_otp_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length is checked on the raw text and must be exactly 10. Any other length
                // shows a toast and leaves the dialog open for correction.
                if (et_Otp.getText().toString().length() == 10) {
                    register(et_Otp.getText().toString().trim(), msgDialog);
                } else {
                    Toast.makeText(cont, "Please enter proper mobile number.", Toast.LENGTH_SHORT).show();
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


    /**
     * Builds a modal dialog that checks the typed code against otp, the trimmed string from the
     * login response.
     */
    public void getOtpDialog(Activity activity, final String otp) {
        final Dialog msgDialog = new Dialog(activity);
        msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgDialog.setContentView(R.layout.fragment_otp_dialog);
        WindowManager.LayoutParams lp = msgDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        msgDialog.setCanceledOnTouchOutside(false);
        final EditText et_Otp = msgDialog.findViewById(R.id.et_Otp);
        CardView cv_close = msgDialog.findViewById(R.id.cv_close);
        CardView cv_otp_ok = msgDialog.findViewById(R.id.cv_Ok);
        cv_otp_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp_verify = et_Otp.getText().toString().trim();
                // An exact, case-sensitive comparison with the trimmed input. A mismatch shows a
                // toast and keeps the dialog open so the user can retry.
                if (otp.equals(otp_verify)) {
                    msgDialog.dismiss();
                    // This is the counterpart of the "0" the drawer writes on logout; commit
                    // persists it synchronously before the home screen is started.
                    MyApplication.setting.edit().putString("login", "1").commit();// save login status
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                    // Finishing the host removes the login screen, so Back from home does not
                    // return to it.
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), "Please enter proper otp.", Toast.LENGTH_SHORT).show();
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


    private void login() {
        boolean valid = true;
        // Only the mobile-number field is validated. Empty or whitespace-only input sets the
        // error, and valid stays false, so no request is sent.
        if (et_user_name.et.getText().toString().trim().equals("")) {
            et_user_name.SetError("Enter Mobile Number");
            valid = false;
        } else {
            // Clears any error left from an earlier empty attempt.
            et_user_name.RemoveError();
        }


        if (valid) {
            // This progress dialog must be dismissed in both callbacks below; each checks that it
            // exists and is still showing first.
            Util.showProgress("Please wait while login.", getActivity()); // show loading progress
            LoginController.getLoginApiCall(getActivity(), et_user_name.et.getText().toString().trim(), new ApiCallBack() {
                @Override
                public void onSuccess(Object object) {
                    if (Util.progressDialog != null && Util.progressDialog.isShowing()) {
                        Util.progressDialog.dismiss();
                    } // dismiss progress
                    if (getActivity() == null) {
                        return; // the screen was left before the answer came
                    }

                    // The payload's string form, trimmed, becomes the expected code, so the
                    // response has to carry the OTP as its toString value.
                    getOtpDialog(getActivity(),"" + object.toString().trim()); // show otp dialog
                }

                @Override
                public void onError(String message) {
                    if (Util.progressDialog != null && Util.progressDialog.isShowing()) {
                        Util.progressDialog.dismiss();
                    } // dismiss progress
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    private void register(String number, Dialog msgDialog) {
        // The number dialog closes before the request starts, and no progress indicator is shown
        // while it runs.
        msgDialog.dismiss();
        LoginController.registerApiCall(getActivity(), number, new ApiCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (getActivity() == null) {
                    return;
                }
                // The login screen stays underneath the thank-you screen because this activity is
                // not finished.
                startActivity(new Intent(getActivity(), ThankYouActivity.class));
            }

            @Override
            public void onError(String errorCode) {
                if (getActivity() == null) {
                    return;
                }
                // Prefixing "" means a null error string is shown as the text "null" instead of
                // failing.
                Toast.makeText(getActivity(), "" + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
