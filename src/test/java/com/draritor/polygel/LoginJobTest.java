/*
 * Drives LoginActivity against the enrollment service: log-in by OTP, refusal of empty or unknown
 * numbers, one saved member at a time, registration, and closing the screen before a reply
 * arrives. The service prints each OTP to standard output, so openLogin points System.out at the
 * sms buffer and restoreConsole puts it back after each test. activity is a fresh, set-up
 * LoginActivity for each test.
 */
package com.draritor.polygel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.activity.HomeActivity;
import com.draritor.polygel.activity.LoginActivity;
import com.draritor.polygel.activity.ThankYouActivity;
import com.draritor.polygel.common.MyApplication;
import com.draritor.polygel.common.PreferenceManagerUtil;
import com.draritor.polygel.custom.AnimatedEditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginJobTest extends AppTestBase {
    /** The stand-in service prints each OTP on its console, as the SMS would bring it. */
    private final ByteArrayOutputStream sms = new ByteArrayOutputStream();
    /**
     * Kept so System.out can be restored; without that it would stay redirected for later test
     * classes.
     */
    private PrintStream console;
    private LoginActivity activity;

    @Before
    public void openLogin() {
        console = System.out;
        // Autoflush is on, so printed lines reach the buffer without an explicit flush.
        System.setOut(new PrintStream(sms, true));
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    @Test
    public void leavingTheScreenBeforeTheAnswerNeitherCrashesNorLogsIn() throws Exception {
        // Each part uses its own controller, because closeBeforeTheAnswer destroys the screen it
        // is given.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        closeBeforeTheAnswer(login, () -> {
            ((AnimatedEditText) login.get().findViewById(R.id.et_user_name)).et.setText(MEMBER);
            login.get().findViewById(R.id.cv_login).performClick();
        });
        // The log-in reply reached a destroyed screen, and the "login" flag is still unset.
        assertEquals("", MyApplication.setting.getString("login", ""));

        ActivityController<LoginActivity> register = Robolectric.buildActivity(LoginActivity.class).setup();
        register.get().findViewById(R.id.cv_new_registration).performClick();
        Dialog dialog = waitForDialog();
        closeBeforeTheAnswer(register, () -> enter(dialog, "9000000001"));
        // No activity was started after the registration reply either.
        assertNull(nextStarted());
    }

    private AnimatedEditText mobileField(String mobile) {
        AnimatedEditText field = activity.findViewById(R.id.et_user_name);
        field.et.setText(mobile);
        activity.findViewById(R.id.cv_login).performClick();
        return field;
    }

    private Dialog waitForDialog() throws InterruptedException {
        // A dialog counts only once it is showing and has the et_Otp field, which both the OTP
        // dialog and the register dialog use.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_Otp) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void enter(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_Otp)).setText(text);
        dialog.findViewById(R.id.cv_Ok).performClick();
    }

    @Test
    public void logsInWithTheOtpSentToTheMember() throws Exception {
        mobileField(MEMBER);
        Dialog otpDialog = waitForDialog();
        // Reads the OTP from the console text; the regex captures the digits after "your OTP is".
        Matcher otp = Pattern.compile("SMS to " + MEMBER + ": your OTP is (\\d+)").matcher(sms.toString());
        otp.find();

        // Picks a six-digit value that is sure to differ from the real OTP: if the OTP is 000000
        // it sends 111111, otherwise it sends 000000.
        enter(otpDialog, "000000".equals(otp.group(1)) ? "111111" : "000000");
        assertEquals("Please enter proper otp.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // A wrong OTP starts nothing and leaves the flag unset, and the dialog stays open, so the
        // real OTP can be entered in the same dialog.
        assertEquals("", MyApplication.setting.getString("login", ""));

        enter(otpDialog, otp.group(1));
        assertStarted(HomeActivity.class, nextStarted());
        assertEquals("1", MyApplication.setting.getString("login", ""));
        // The stored member and bank details come from the service's reply and are checked against
        // its data file.
        assertEquals("Sharma Furniture", LoginController.getUserFromTable(activity).getBusiness_name());
        assertEquals(MEMBER, LoginController.getUserFromTable(activity).getMobile());
        JSONObject bank = new JSONObject(new PreferenceManagerUtil().getBankDetails(activity));
        assertEquals("State Bank", bank.getString("bank_name"));
        assertEquals("SBIN0000123", bank.getString("ifsc_code"));
        assertEquals("12345678901", bank.getString("acc_no"));
    }

    @Test
    public void refusesAnEmptyOrUnknownNumber() throws Exception {
        AnimatedEditText field = mobileField("");
        // An empty number is refused on the field itself, before any request is sent.
        assertEquals(View.VISIBLE, field.tv_error.getVisibility());
        assertEquals("Enter Mobile Number", field.tv_error.getText().toString());

        // This uses the same field as before; the new number clears the error, and the refusal
        // comes back as a toast.
        mobileField("9000000001");
        assertEquals(View.GONE, field.tv_error.getVisibility());
        waitFor(() -> "Mobile number is not registered.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", MyApplication.setting.getString("login", ""));
        assertEquals("", LoginController.getUserFromTable(activity).getBusiness_name());
    }

    @Test
    public void aSecondMemberReplacesTheFirst() throws Exception {
        logIn(MEMBER);
        logIn("9123456789");
        assertEquals("Verma Interiors", LoginController.getUserFromTable(activity).getBusiness_name());
        // Two log-ins leave one row, because getLoginApiCall deletes every row before it inserts.
        assertEquals(1, activity.getContentResolver().query(com.draritor.polygel.common.Constants.CONTENT_USER,
                null, null, null, null).getCount());
    }

    private Dialog openRegister(int link) throws InterruptedException {
        activity.findViewById(link).performClick();
        return waitForDialog();
    }

    @Test
    public void registersANewNumber() throws Exception {
        Dialog dialog = openRegister(R.id.cv_new_registration);
        // Five digits are refused by the dialog without a request being sent.
        enter(dialog, "98765");
        assertEquals("Please enter proper mobile number.", ShadowToast.getTextOfLatestToast());

        enter(dialog, "9000000001");
        final android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertStarted(ThankYouActivity.class, next[0]);

        // The ThankYou screen is built from the intent it was started with, and its OK button
        // returns to log-in.
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, next[0]).setup().get();
        thanks.findViewById(R.id.tv_OK).performClick();
        assertStarted(LoginActivity.class, nextStarted());
    }

    @Test
    public void refusesANumberTheServiceKnows() throws Exception {
        // The forgot_password link opens the same kind of dialog; a number the service knows is
        // refused with its message, and nothing is started.
        enter(openRegister(R.id.forgot_password), MEMBER);
        waitFor(() -> "Mobile number is already registered.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }
}
