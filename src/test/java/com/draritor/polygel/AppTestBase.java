/*
 * Gives each Robolectric test a freshly started enrollment service and stops it afterwards. Its
 * helpers run the main looper: waitFor polls until a condition holds, closeBeforeTheAnswer holds
 * Volley's queue so a screen can close before a reply, and logIn runs the real log-in call.
 * nextStarted and assertStarted fetch and check the next activity Intent.
 */
package com.draritor.polygel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.RequestQueue;
import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.common.ApiCallBack;
import com.draritor.polygel.common.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stub.enrollment.EnrollmentService;

/**
 * Starts the stand-in enrollment service afresh for each test, on the port the build points
 * Constants at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A number that the service's data file knows as a member; the tests log in with it.
     */
    protected static final String MEMBER = "9876543210";
    private EnrollmentService service;

    @Before
    public void startService() throws Exception {
        service = EnrollmentService.start(Integer.getInteger("polygel.service.port"),
                Paths.get("stubs/enrollment/enrollment-data.txt"));
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Runs the main looper, where Volley delivers, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds from now; past it the test fails instead of looping forever.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // The short sleep lets Volley's network thread do its work between looper runs.
            Thread.sleep(20);
        }
    }

    /** Sends a request from the screen, closes the screen, and only then lets the answer come. */
    protected static void closeBeforeTheAnswer(ActivityController<?> screen, Runnable send)
            throws InterruptedException {
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        final boolean[] answered = new boolean[1];
        queue.addRequestFinishedListener(request -> answered[0] = true);
        // Stopping the queue holds the request, so send.run() only enqueues it, and the screen is
        // destroyed before any network work starts.
        queue.stop();
        send.run();
        screen.pause().stop().destroy();
        // Restarting lets the held request run; its listeners then fire on a destroyed screen, and
        // the finished listener tells waitFor that the request is over.
        queue.start();
        waitFor(() -> answered[0]);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void assertStarted(Class<? extends Activity> activity, Intent intent) {
        // If no activity was started, intent is null, so this fails with a NullPointerException
        // rather than an assertion.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    /** Logs the member in through LoginController, as FragmentLogin does. */
    protected static void logIn(String mobile) throws InterruptedException {
        final String[] otp = new String[1];
        LoginController.getLoginApiCall(RuntimeEnvironment.getApplication(), mobile, new ApiCallBack() {
            @Override
            public void onSuccess(Object results) {
                otp[0] = results.toString();
            }

            @Override
            public void onError(String results) {
                // An error also ends the wait, so logIn returns whether or not the log-in
                // succeeded.
                otp[0] = results;
            }
        });
        waitFor(() -> otp[0] != null);
    }
}
