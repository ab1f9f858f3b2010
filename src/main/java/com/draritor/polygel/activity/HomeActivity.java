/*
 * Main screen after login. onCreate sets up the toolbar, looks up the containers and places a
 * FragmentDashboard in fl_main. The activity is its own click listener, and the one view it
 * handles, rl_Filter, logs the member out. It does so by clearing the task, opening LoginActivity
 * and writing "0" to the stored "login" flag. Private helpers also build a drawer fragment in
 * fl_drawer and a technician-picker dialog.
 */
package com.draritor.polygel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draritor.polygel.R;
import com.draritor.polygel.common.MyApplication;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.fragment.FragmentDashboard;
import com.draritor.polygel.fragment.FragmentDrawer;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    FragmentDashboard fragmentDashboard;
    /**
     * Holds the drawer_layout view looked up in setSideMenu.
     */
    public LinearLayout drawer;
    FragmentDrawer fragmentHomeDrawer;
    private FrameLayout fl_main, fl_drawer;
    RelativeLayout rl_Filter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // setSideMenu must run first: Init looks up fl_main, and addFragmentDashboard calls
        // fl_main.getId(), which would throw while fl_main is null.
        setSideMenu();
        addFragmentDashboard();
    }

    private void setSideMenu() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        drawer = findViewById(R.id.drawer_layout);
        Init();
    }

    private void Init() {
        Log.e("HomeActivity", "HomeActivity");
        fl_main = findViewById(R.id.fl_main);
        rl_Filter = findViewById(R.id.rl_Filter);
        fl_drawer = findViewById(R.id.fl_drawer);
        // Clicks on rl_Filter are routed to this activity's own onClick.
        rl_Filter.setOnClickListener(this);

    }

    private void addFragmentDrawer() {
        fragmentHomeDrawer = new FragmentDrawer();
        // Needs fl_drawer, so it can run only after Init has looked it up.
        Util.addFragment(fl_drawer.getId(), fragmentHomeDrawer, this);
    }

    private void dialogTechnician() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_technician);

        // Centers the dialog and stretches it to full screen width, set on the window's attributes
        // before show.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        final Spinner spn_technician = dialog.findViewById(R.id.spn_technician);
        TextView tv_submit = dialog.findViewById(R.id.tv_submit);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Select Time" is treated as the placeholder entry: picking it shows a toast and
                // keeps the dialog open, while any other entry just closes it.
                if (spn_technician.getSelectedItem().toString().equals("Select Time")) {
                    Toast.makeText(HomeActivity.this, "Please Select Time Period", Toast.LENGTH_SHORT).show();

                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();

    }

    private void addFragmentDashboard() {
        fragmentDashboard = new FragmentDashboard();
        Util.addFragment(fl_main.getId(), fragmentDashboard, this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_Filter) {
            // finishAffinity closes this activity and every one below it in the task, so back from
            // the login screen cannot return here.
            finishAffinity();
            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
            startActivity(intent);
            // Sets the stored login flag to "0"; commit writes it synchronously before returning.
            MyApplication.setting.edit().putString("login", "0").commit();
        }
    }
}
