/*
 * Shows the congratulation screen. It sets up a toolbar with a fixed title and a back button, then
 * places a FragmentCongratulation, created with no arguments, into the fl_main container.
 */
package com.draritor.polygel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draritor.polygel.R;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.fragment.FragmentCongratulation;

public class CongratulationActivity extends AppCompatActivity {
    public TextView tv_toolbar_title, tv_selected;
    public FrameLayout fl_main;
    public RelativeLayout rl_cart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);
        fl_main = findViewById(R.id.fl_main);
        inIt();
    }

    private void inIt() {
        fl_main = findViewById(R.id.fl_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar title and up arrow are hidden; tv_toolbar_title and rl_back stand in for
        // them.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back behaves like the system back key and closes this screen.
                onBackPressed();
            }
        });
        tv_toolbar_title.setText("Congratulation");
        addFragmentCongratulation();
    }

    private void addFragmentCongratulation() {
        FragmentCongratulation fragment = new FragmentCongratulation();
        // No arguments bundle is set here, so the fragment's getArguments returns null.
        Util.addFragment(fl_main.getId(), fragment, this);
    }
}
