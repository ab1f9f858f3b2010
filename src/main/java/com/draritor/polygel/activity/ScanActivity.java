/*
 * Hosts the coupon scanner: the mobile number from the launching intent is passed as an argument
 * to a FragmentScan placed in fl_main. The fragment is added at once when camera permission is
 * already held. Otherwise CAMERA and CALL_PHONE are requested, and the fragment is added from the
 * permission callback.
 */
package com.draritor.polygel.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.draritor.polygel.R;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.fragment.FragmentScan;

public class ScanActivity extends AppCompatActivity {
    private String mobile_No="";
    public FrameLayout fl_main;
    public TextView tv_toolbar_title, tv_selected;
    public RelativeLayout rl_cart, rl_info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Must run before inIt, because inIt may add the fragment straight away, and adding it
        // reads mobile_No.
        getExtra();

        inIt();

    }

    private void getExtra() {
        if (getIntent() !=null)
        {
            // getStringExtra returns null when the "mobile_No" extra is absent, which replaces the
            // "" default.
            mobile_No = getIntent().getStringExtra("mobile_No");
            Log.e("","");
        };
    }

    private void inIt() {
        fl_main = findViewById(R.id.fl_main);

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
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rl_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to an existing HomeActivity in the task, clearing
                // the activities above it instead of creating a second copy.
                finish();
                Intent intent=new Intent(ScanActivity.this, HomeActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        tv_toolbar_title.setText("Scan Coupon Code");
        // Without the camera grant, both branches below request CAMERA and CALL_PHONE under
        // request code 0. The fragment is then added later, in onRequestPermissionsResult.
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE},0);
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE},0);
            }
        } else {
            addFragmentScan();
        }

    }

    /**
     * Adds the fragment whenever a permission response arrives; neither requestCode nor
     * grantResults is read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        addFragmentScan();

    }

    /**
     * The fragment receives mobile_No through its arguments bundle, under the same "mobile_No" key
     * used for the intent extra.
     */
    private void addFragmentScan() {
        FragmentScan fragmentScan = new FragmentScan();
        Bundle bundle = new Bundle();
        bundle.putString("mobile_No", mobile_No);
        fragmentScan.setArguments(bundle);
        Util.addFragment(fl_main.getId(), fragmentScan, ScanActivity.this);
    }
}
