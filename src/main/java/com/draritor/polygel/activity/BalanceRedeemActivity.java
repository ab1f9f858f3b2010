/*
 * Hosts the balance-redeem screen. onCreate inflates the layout, and inIt wires the toolbar and
 * its two buttons, then reads the mobile number from the launching intent. It then places a
 * FragmentBalanceRedeem into fl_main with that number in its arguments. The number passes only
 * through the mobile_No field between getExtra and addFragmentBalanceRedeem, so their order
 * matters.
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

import com.draritor.polygel.R;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.fragment.FragmentBalanceRedeem;

public class BalanceRedeemActivity extends AppCompatActivity {
    public TextView tv_toolbar_title, tv_selected;
    public FrameLayout fl_main;
    public RelativeLayout rl_cart, rl_info;
    /**
     * Starts as "" and is replaced by the "mobile_No" intent extra before the fragment is built.
     */
    private String mobile_No = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_redeem);
        fl_main = findViewById(R.id.fl_main);
        inIt();
    }

    private void inIt() {
        fl_main = findViewById(R.id.fl_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar above; the default title
        // is hidden because tv_toolbar_title shows the screen name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        rl_info = findViewById(R.id.rl_info);

        rl_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen and returns to HomeActivity; CLEAR_TOP with SINGLE_TOP
                // reuses an existing HomeActivity in the task and drops the activities above it
                // rather than stacking a new copy.
                finish();
                Intent intent = new Intent(BalanceRedeemActivity.this, HomeActivity.class);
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
        // getExtra must run before addFragmentBalanceRedeem, or the fragment's bundle would carry
        // the initial "".
        getExtra();
        tv_toolbar_title.setText("Redeem Your Balance");
        addFragmentBalanceRedeem();
    }

    /**
     * getStringExtra returns null when the extra is absent, so mobile_No can become null.
     */
    private void getExtra() {
        if (getIntent() != null) {
            mobile_No = getIntent().getStringExtra("mobile_No");
        }
    }

    private void addFragmentBalanceRedeem() {
        FragmentBalanceRedeem fragment = new FragmentBalanceRedeem();
        Bundle bundle = new Bundle();
        // Uses the same "mobile_No" key the intent used; a null number is put into the bundle as
        // null.
        bundle.putString("mobile_No", mobile_No);
        fragment.setArguments(bundle);
        // The fragment is placed in the fl_main container, named by its view id.
        Util.addFragment(fl_main.getId(), fragment, this);
    }
}
