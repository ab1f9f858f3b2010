/*
 * Shows the carpenter selection list. inIt binds the toolbar, gives it a home button that clears
 * back to HomeActivity and a back button, sets the title and then adds a FragmentCustomerList into
 * fl_main. The fragment gets an empty arguments bundle, so nothing from the launching intent is
 * passed on.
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
import com.draritor.polygel.fragment.FragmentCustomerList;

public class CustomerListActivity extends AppCompatActivity {
    public TextView tv_toolbar_title, tv_selected;
    public FrameLayout fl_main;
    public RelativeLayout rl_cart, rl_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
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
        rl_info = findViewById(R.id.rl_info);

        // finish runs first so this screen is gone, then HomeActivity is brought forward;
        // CLEAR_TOP with SINGLE_TOP reuses the existing HomeActivity instead of creating another.
        rl_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(CustomerListActivity.this, HomeActivity.class);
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

        // The title is shown exactly as written, in the custom toolbar TextView.
        tv_toolbar_title.setText("Select Carpentor");
        addFragmentCustomerList();
    }

    private void addFragmentCustomerList() {
        FragmentCustomerList fragment = new FragmentCustomerList();
        // An empty bundle still makes getArguments non-null in the fragment.
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        Util.addFragment(fl_main.getId(), fragment, this);
    }
}
