/*
 * Shows the splash layout for about two seconds. It then opens HomeActivity when the stored
 * "login" setting is "1", and LoginActivity otherwise.
 */
package com.draritor.polygel.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draritor.polygel.R;
import com.draritor.polygel.common.MyApplication;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startMethod();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void startMethod() {

        try {
            // The wait runs on a separate thread, so onCreate returns at once and the layout can
            // be drawn.
            Thread logoTimer = new Thread() {
                public void run() {
                    try {
                        sleep(2000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // Because this is in finally, the routing still happens if the sleep is
                        // interrupted. finish() is called first so the splash is not left in the
                        // back stack. matches("1") accepts only the exact string 1, and a missing
                        // setting reads as "".
                        String login = MyApplication.setting.getString("login", "");
                        finish();
                        if (login.matches("1")) {
                            Intent openStartingPoint = new Intent(getApplicationContext(), HomeActivity.class);
                            startActivity(openStartingPoint);
                        } else {
                            Intent openStartingPoint = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(openStartingPoint);
                        }
                    }
                }
            };
            logoTimer.start();
        } catch (Exception e) {
        }

    }
}
