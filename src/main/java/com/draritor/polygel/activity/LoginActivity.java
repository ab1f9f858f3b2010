/*
 * Hosts the login screen by placing a FragmentLogin into the fl_main container as soon as the
 * layout is set; it has no toolbar or other views of its own.
 */
package com.draritor.polygel.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.draritor.polygel.R;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.fragment.FragmentLogin;

public class LoginActivity extends AppCompatActivity {

    public FrameLayout fl_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        fl_main = findViewById(R.id.fl_main);
        addFragmentLogin();
    }

    private void addFragmentLogin() {
        FragmentLogin fragment = new FragmentLogin();
        // fl_main must be looked up first, since its id names the container.
        Util.addFragment(fl_main.getId(), fragment, this);
    }
}
