/*
 * Checks where SplashActivity leads: to LoginActivity when the "login" preference is unset, and to
 * HomeActivity when it holds "1".
 */
package com.draritor.polygel;

import android.content.Intent;

import com.draritor.polygel.activity.HomeActivity;
import com.draritor.polygel.activity.LoginActivity;
import com.draritor.polygel.activity.SplashActivity;
import com.draritor.polygel.common.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTestBase {

    private Intent startFromSplash() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        final Intent[] next = new Intent[1];
        // The array lets the lambda keep what it found; nextStarted() removes the intent it
        // returns, so each intent can be read only once.
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @Test
    public void opensLoginWhenNotLoggedIn() throws Exception {
        assertStarted(LoginActivity.class, startFromSplash());
    }

    @Test
    public void opensHomeWhenLoggedIn() throws Exception {
        MyApplication.setting.edit().putString("login", "1").commit();
        assertStarted(HomeActivity.class, startFromSplash());
    }
}
