/*
 * Shows a points summary screen. Three balance labels start as "NA" and are filled from a report
 * fetched for the stored user's mobile number, but only when Util reports a connection; otherwise
 * a toast appears and the labels keep "NA". Separately, setData builds the rows of a vertical list
 * and setUpRecycler binds them to the RecyclerView. The list is built on every create, whatever
 * happens with the fetch.
 */
package com.draritor.polygel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.R;
import com.draritor.polygel.adapter.ReportListAdapter;
import com.draritor.polygel.common.ApiCallBack;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.model.MyRedemptionRequestModel;
import com.draritor.polygel.model.ReportModel;

import java.util.ArrayList;

public class ReportActivity extends AppCompatActivity {
    private RecyclerView rv_Report;
    public TextView tv_toolbar_title, tv_Balance_Point,tv_Balance_Out,tv_Balance_Input;
    public RelativeLayout rl_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        rv_Report = findViewById(R.id.rv_Report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The layout supplies its own title TextView and back control, so the action bar's title
        // and home/up display are switched off.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_Balance_Point = findViewById(R.id.tv_Balance_Point);
        tv_Balance_Out = findViewById(R.id.tv_Balance_Out);
        tv_Balance_Input = findViewById(R.id.tv_Balance_Input);
        rl_info = findViewById(R.id.rl_info);
        rl_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen, then opens HomeActivity. CLEAR_TOP with SINGLE_TOP makes an
                // existing HomeActivity in the task drop the activities above it and receive this
                // intent, rather than a second copy being created.
                finish();
                Intent intent=new Intent(ReportActivity.this, HomeActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_toolbar_title.setText("Points Summary");

        // These stay "NA" unless the success callback in callReportApiCall overwrites them, so
        // they remain after a failed call or with no connection.
        tv_Balance_Point.setText("NA");
        tv_Balance_Input.setText("NA");
        tv_Balance_Out.setText("NA");
        // Created empty here; setData clears and refills it in place.
        ArrayList<MyRedemptionRequestModel> array_Event = new ArrayList<>();
        if (Util.isConnectingToInternet(this)) {
            callReportApiCall();
        } else {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
        // Runs whatever the connectivity is; the empty filter puts all four rows in the list.
        setData(array_Event, "");
    }

    private void callReportApiCall() {
        // The dialog is held in the shared Util.progressDialog, which both callbacks check for
        // null and visibility before dismissing it.
        Util.showProgress("Collecting data..", this);
        // The mobile number of the user returned by LoginController.getUserFromTable selects whose
        // report is fetched.
        LoginController.getReportApiCall(ReportActivity.this,LoginController.getUserFromTable(this).getMobile(), new ApiCallBack() {
            @Override
            public void onSuccess(Object t) {
                if (Util.progressDialog != null && Util.progressDialog.isShowing()) {
                    Util.progressDialog.dismiss();
                }

                // The success payload is cast to ReportModel, and its balance, points-in and
                // points-out strings replace the "NA" labels.
                ReportModel model = (ReportModel) t;
                tv_Balance_Point.setText(model.getBalance_pts());
                tv_Balance_Input.setText(model.getPoints_in());
                tv_Balance_Out.setText(model.getPonits_out());



            }

            @Override
            public void onError(String message) {
                if (Util.progressDialog != null && Util.progressDialog.isShowing()) {
                    Util.progressDialog.dismiss();
                }
                // Concatenating with "" shows a null message as the text "null" instead of passing
                // null.
                Toast.makeText(ReportActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Refills array_Event in place with the entries whose names contain the filter s, then rebinds
     * the list to it.
     */
    private void setData(ArrayList<MyRedemptionRequestModel> array_Event
            , String s) {
        array_Event.clear();
        MyRedemptionRequestModel model = new MyRedemptionRequestModel();
        model.setName("ABC");
        MyRedemptionRequestModel model1 = new MyRedemptionRequestModel();
        model1.setName("PQR");
        MyRedemptionRequestModel model2 = new MyRedemptionRequestModel();
        model2.setName("XYZ");
        MyRedemptionRequestModel model3 = new MyRedemptionRequestModel();
        model3.setName("MNO");
        // matches("") is true only for the empty string. A filter of spaces takes the filter
        // branch, but it trims to "", which every name contains, so all four are added. A filter
        // of " q " trims to "q" and, compared in lower case, keeps only PQR.
        if (!s.matches("")) {
            if (model.getName().toLowerCase().contains(s.toString().trim().toLowerCase())) {
                array_Event.add(model);
            }
            if (model1.getName().toLowerCase().contains(s.toString().trim().toLowerCase())) {
                array_Event.add(model1);
            }
            if (model2.getName().toLowerCase().contains(s.toString().trim().toLowerCase())) {
                array_Event.add(model2);
            }
            if (model3.getName().toLowerCase().contains(s.toString().trim().toLowerCase())) {
                array_Event.add(model3);
            }

        } else {
            array_Event.add(model);
            array_Event.add(model1);
            array_Event.add(model2);
            array_Event.add(model3);
        }

        setUpRecycler(array_Event);
    }

    /**
     * A new layout manager and adapter are attached on each call, so the RecyclerView shows
     * exactly the list passed in.
     */
    private void setUpRecycler(ArrayList<MyRedemptionRequestModel> array_Event) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_Report.setLayoutManager(linearLayoutManager);
        ReportListAdapter reportListAdapter = new ReportListAdapter(this, array_Event);
        rv_Report.setAdapter(reportListAdapter);
    }
}
