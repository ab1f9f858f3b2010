/*
 * Builds the side drawer, which greets the business, binds the menu entries and handles logout.
 * onCreateView inflates the layout and passes the root to inIt. Logout gets its own listener.
 * Top-up, terms and key-account taps go to the fragment's own onClick, which dispatches on view
 * id. Three TextView fields are static, so they are shared across instances and point at the views
 * of whichever drawer was created last.
 */
package com.draritor.polygel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.R;
import com.draritor.polygel.activity.LoginActivity;
import com.draritor.polygel.common.MyApplication;

public class FragmentDrawer extends Fragment implements View.OnClickListener {

    private String TAG = "codeflow";
    /**
     * Static, so these references outlive any single drawer instance and are overwritten each time
     * inIt runs.
     */
    public static TextView tv_Balance, tv_mobile_no, tv_company_name;
    RelativeLayout rl_TopUp;


    public FragmentDrawer() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_drawer, container, false);

        inIt(rootView);

        return rootView;
    }


    private void inIt(View rootView) {
        rl_TopUp = rootView.findViewById(R.id.rl_TopUp);
        TextView tv_top_up = rootView.findViewById(R.id.tv_top_up);
        tv_Balance = rootView.findViewById(R.id.tv_Balance);
        TextView tv_Name = rootView.findViewById(R.id.tv_Name);
        // Same "Hello " plus business-name greeting that the dashboard builds.
        tv_Name.setText("Hello " + LoginController.getUserFromTable(getActivity()).getBusiness_name());
        TextView tv_profile = rootView.findViewById(R.id.tv_profile);
        TextView tv_help = rootView.findViewById(R.id.tv_help);
        TextView tv_contact = rootView.findViewById(R.id.tv_contact);
        TextView tv_about = rootView.findViewById(R.id.tv_about);
        TextView tv_log_out = rootView.findViewById(R.id.tv_log_out);
        TextView tv_Terms = rootView.findViewById(R.id.tv_Terms);
        TextView tv_Service_List = rootView.findViewById(R.id.tv_Service_List);
        TextView tv_change_password = rootView.findViewById(R.id.tv_change_password);
        TextView tv_Key_Account = rootView.findViewById(R.id.tv_Key_Account);

        tv_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it with the same
                // affinity in the task, so Back from the login screen cannot return to signed-in
                // screens.
                getActivity().finishAffinity();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Writes "0" to the shared "login" setting, the counterpart of the "1" written
                // after a correct OTP; commit writes synchronously before the handler returns.
                MyApplication.setting.edit().putString("login", "0").commit();
            }
        });

        // Top-up, terms and key-account share the fragment as their listener, so their handling
        // lives in onClick keyed by view id.
        tv_top_up.setOnClickListener(this);


        tv_Terms.setOnClickListener(this);

        tv_Key_Account.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        // Distinguishes the shared-listener views by their layout ids.
        switch (v.getId()) {

        }
    }
}
