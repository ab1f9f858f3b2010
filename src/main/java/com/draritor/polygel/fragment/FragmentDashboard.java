/*
 * Shows the dashboard that greets the signed-in business by name and turns four image taps into
 * navigation: coupon scan, balance redeem, reports, or the phone dialer. onCreateView inflates the
 * layout and hands the root to inIt, which binds the views and attaches one click listener per
 * image. The user is fetched again through LoginController on every tap rather than cached, so the
 * mobile number sent to the next screen comes from whatever that call returns at tap time.
 */
package com.draritor.polygel.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.R;
import com.draritor.polygel.activity.BalanceRedeemActivity;
import com.draritor.polygel.activity.ReportActivity;
import com.draritor.polygel.activity.ScanActivity;
import com.draritor.polygel.custom.AnimatedEditText;

public class FragmentDashboard extends Fragment {


    private String TAG = "codeflow";
    AnimatedEditText et_user_name, et_password;
    private TextView tv_OK;
    /**
     * Image views bound in inIt; each receives exactly one click listener there.
     */
    private ImageView iv_Scan_Coupon, iv_Redeem_Amount, iv_Support, iv_Report;

    public FragmentDashboard() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // inIt must run on this freshly inflated root before it is returned, because every
        // findViewById and listener is resolved against it.
        inIt(rootView);
        return rootView;
    }

    private void inIt(View rootView) {
        tv_OK = rootView.findViewById(R.id.tv_OK);
        iv_Scan_Coupon = rootView.findViewById(R.id.iv_Scan_Coupon);
        iv_Redeem_Amount = rootView.findViewById(R.id.iv_Redeem_Amount);
        iv_Support = rootView.findViewById(R.id.iv_Support);
        iv_Report = rootView.findViewById(R.id.iv_Report);

        TextView tv_Name = rootView.findViewById(R.id.tv_Name);
        // The greeting is "Hello " followed by the business name from the user record
        // LoginController returns for this activity.
        tv_Name.setText("Hello " + LoginController.getUserFromTable(getActivity()).getBusiness_name());

        iv_Scan_Coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                // Concatenating with "" turns the mobile value into a String whatever its type, so
                // the receiver reads the extra as a String; a null value arrives as the text
                // "null".
                intent.putExtra("mobile_No", "" + LoginController.getUserFromTable(getActivity()).getMobile());
                startActivity(intent);
            }
        });


        iv_Redeem_Amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BalanceRedeemActivity.class);
                // Uses the same "mobile_No" key as the scan screen, so both screens read the
                // number the same way.
                intent.putExtra("mobile_No", "" + LoginController.getUserFromTable(getActivity()).getMobile());
                startActivity(intent);
            }
        });
        iv_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen is started with no extras.
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                startActivity(intent);
            }
        });
        iv_Support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to press call, so no call permission is involved.
                Intent myIntent = new Intent(Intent.ACTION_DIAL);
                myIntent.setData(Uri.parse("tel:5550100000"));
                startActivity(myIntent);
            }
        });
    }
}
