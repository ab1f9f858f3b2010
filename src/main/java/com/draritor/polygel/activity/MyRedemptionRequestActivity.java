/*
 * Lists the member's redemption requests. inIt sets up the toolbar with home and back buttons and
 * gives tv_New_Request a handler that opens BalanceRedeemActivity. It then sets the title and
 * places a FragmentMyRedemptionRequest in fl_main with an empty arguments bundle.
 */
package com.draritor.polygel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.R;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.fragment.FragmentMyRedemptionRequest;

public class MyRedemptionRequestActivity extends AppCompatActivity {
    public TextView tv_toolbar_title, tv_selected,tv_New_Request;
    public FrameLayout fl_main;
    public RelativeLayout rl_cart, rl_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_redemption_request);
        inIt();
    }

    private void inIt() {
        fl_main = findViewById(R.id.fl_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        // tv_New_Request is found in the activity layout, before the fragment is added.
        tv_New_Request = findViewById(R.id.tv_New_Request);
        rl_info = findViewById(R.id.rl_info);

        rl_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and brings back the existing HomeActivity; CLEAR_TOP with
                // SINGLE_TOP clears anything above it instead of creating a new one.
                finish();
                Intent intent = new Intent(MyRedemptionRequestActivity.this, HomeActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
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
        tv_New_Request.setOnClickListener(new View.OnClickListener() {
            // Each tap opens a fresh BalanceRedeemActivity while this screen stays underneath, so
            // back from there returns here.
            @Override
            public void onClick(View v) {
                // The member's own mobile number goes with it, as the dashboard's redeem tile sends it.
                startActivity(new Intent(MyRedemptionRequestActivity.this,BalanceRedeemActivity.class)
                        .putExtra("mobile_No", "" + LoginController.getUserFromTable(MyRedemptionRequestActivity.this).getMobile()));
            }
        });
        // The title is set before the fragment is added and stays fixed for this screen.
        tv_toolbar_title.setText("My Redemption Request");
        addFragmentMyRedemptionRequest();
    }

    private void addFragmentMyRedemptionRequest() {
        FragmentMyRedemptionRequest fragment = new FragmentMyRedemptionRequest();
        // The bundle is empty, so the fragment gets no data from this activity, only a non-null
        // getArguments.
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        Util.addFragment(fl_main.getId(), fragment, this);
    }
}
