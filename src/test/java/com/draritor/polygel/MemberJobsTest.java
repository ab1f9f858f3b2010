/*
 * Drives the screens a logged-in member uses: the dashboard tiles and log-out, redemption with and
 * without saved bank details, the points report online and offline, and the customer mobile check
 * with its OTP dialog. Most tests first run logIn so the user row and bank details are in place.
 * The last test checks that the content provider answers only for the user table URI.
 */
package com.draritor.polygel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draritor.polygel.activity.BalanceRedeemActivity;
import com.draritor.polygel.activity.CongratulationActivity;
import com.draritor.polygel.activity.HomeActivity;
import com.draritor.polygel.activity.LoginActivity;
import com.draritor.polygel.activity.MobileNoScanActivity;
import com.draritor.polygel.activity.ReportActivity;
import com.draritor.polygel.activity.ScanActivity;
import com.draritor.polygel.common.Constants;
import com.draritor.polygel.common.MyApplication;
import com.draritor.polygel.custom.AnimatedEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class MemberJobsTest extends AppTestBase {

    @Test
    public void dashboardGreetsTheMemberAndOpensEachTile() throws Exception {
        logIn(MEMBER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The greeting is built from the business name that logIn stored.
        assertEquals("Hello Sharma Furniture", ((TextView) home.findViewById(R.id.tv_Name)).getText().toString());

        home.findViewById(R.id.iv_Scan_Coupon).performClick();
        Intent scan = nextStarted();
        assertStarted(ScanActivity.class, scan);
        // Scan and redeem both get the logged-in member's mobile as the mobile_No extra.
        assertEquals(MEMBER, scan.getStringExtra("mobile_No"));
        home.findViewById(R.id.iv_Redeem_Amount).performClick();
        Intent redeem = nextStarted();
        assertStarted(BalanceRedeemActivity.class, redeem);
        assertEquals(MEMBER, redeem.getStringExtra("mobile_No"));
        home.findViewById(R.id.iv_Report).performClick();
        assertStarted(ReportActivity.class, nextStarted());
        home.findViewById(R.id.iv_Support).performClick();
        // Support starts a dial intent rather than one of the app's activities.
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());

        home.findViewById(R.id.rl_Filter).performClick();
        assertStarted(LoginActivity.class, nextStarted());
        // rl_Filter logs out: it returns to log-in and sets the "login" flag to "0", not to empty.
        assertEquals("0", MyApplication.setting.getString("login", ""));
    }

    private BalanceRedeemActivity openRedeem(String mobile) {
        // The mobile_No extra is the number the screen redeems for.
        return Robolectric.buildActivity(BalanceRedeemActivity.class,
                new Intent().putExtra("mobile_No", mobile)).setup().get();
    }

    private static void redeem(BalanceRedeemActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.et_user_name)).setText(amount);
        // The RTGS option is chosen before each redeem, so only the amount differs between
        // attempts.
        screen.findViewById(R.id.rb_Rtgs).performClick();
        screen.findViewById(R.id.tv_Redeem).performClick();
    }

    @Test
    public void redeemsUpToTheBalanceToTheSavedBankAccount() throws Exception {
        logIn(MEMBER);
        BalanceRedeemActivity screen = openRedeem(MEMBER);
        EditText bank = screen.findViewById(R.id.et_Bank_Name);
        assertEquals("State Bank", bank.getText().toString());
        // The saved details fill the bank fields; bank name and account number are disabled, so
        // they cannot be edited here.
        assertFalse(bank.isEnabled());
        assertEquals("SBIN0000123", ((EditText) screen.findViewById(R.id.et_Ifsc_Code)).getText().toString());
        assertFalse(screen.findViewById(R.id.et_Account_Number).isEnabled());
        // With saved details, RTGS is shown and cheque is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rb_Rtgs).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rb_Cheque).getVisibility());

        EditText amount = screen.findViewById(R.id.et_user_name);
        // A single space counts as no amount and is refused on the field before any request is
        // sent.
        redeem(screen, " ");
        assertEquals("Please Enter Amount", amount.getError().toString());

        redeem(screen, "401");
        // 401 against a balance of 400 is refused; String.valueOf turns an error that is still
        // null into "null", so the check does not throw while it waits.
        waitFor(() -> "Amount is more than your balance of 400 points.".equals(String.valueOf(amount.getError())));
        assertNull(nextStarted());

        // 150 is within the 400 balance, so the request succeeds and the congratulation screen
        // opens.
        redeem(screen, "150");
        waitFor(() -> "Redemption request of 150 points submitted.".equals(ShadowToast.getTextOfLatestToast()));
        assertStarted(CongratulationActivity.class, nextStarted());
    }

    @Test
    public void leavingTheRedeemScreenBeforeTheAnswerDoesNotCrash() throws Exception {
        logIn(MEMBER);
        ActivityController<BalanceRedeemActivity> screen = Robolectric.buildActivity(BalanceRedeemActivity.class,
                new Intent().putExtra("mobile_No", MEMBER)).setup();
        // The reply reaches a destroyed screen; the test passes if nothing throws and no activity
        // starts.
        closeBeforeTheAnswer(screen, () -> redeem(screen.get(), "150"));
        assertNull(nextStarted());
    }

    @Test
    public void memberWithoutBankDetailsTypesThem() throws Exception {
        // This member has no saved bank details, so the fields stay editable.
        logIn("9123456789");
        BalanceRedeemActivity screen = openRedeem("9123456789");
        assertTrue(screen.findViewById(R.id.et_Bank_Name).isEnabled());
        assertTrue(screen.findViewById(R.id.et_Account_Number).isEnabled());
    }

    @Test
    public void pointsSummaryShowsTheServiceFigures() throws Exception {
        logIn(MEMBER);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        TextView balance = report.findViewById(R.id.tv_Balance_Point);
        // The report shows NA until the reply arrives, so the wait ends when the balance label
        // changes.
        waitFor(() -> !"NA".contentEquals(balance.getText()));
        // The three labels show the service's figures as sent, and the list has five rows.
        assertEquals("400", balance.getText().toString());
        assertEquals("500", ((TextView) report.findViewById(R.id.tv_Balance_Input)).getText().toString());
        assertEquals("100", ((TextView) report.findViewById(R.id.tv_Balance_Out)).getText().toString());
        assertEquals(5, ((RecyclerView) report.findViewById(R.id.rv_Report)).getAdapter().getItemCount());
    }

    @Test
    public void pointsSummaryOfflineKeepsNA() throws Exception {
        logIn(MEMBER);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks every network the shadow knows as disconnected, so the screen's connectivity check
        // fails.
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(connectivity).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // A fixed pause and then one looper run, because no reply is expected to wait for.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The screen shows the no_internet toast and leaves the balance at NA.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals("NA", ((TextView) report.findViewById(R.id.tv_Balance_Point)).getText().toString());
    }

    /**
     * The from extra chooses where a confirmed customer is sent: scan opens ScanActivity, and
     * redeem opens BalanceRedeemActivity.
     */
    private Intent checkMobile(String from, String mobile) throws InterruptedException {
        MobileNoScanActivity screen = Robolectric.buildActivity(MobileNoScanActivity.class,
                new Intent().putExtra("from", from)).setup().get();
        AnimatedEditText field = screen.findViewById(R.id.et_user_name);
        field.et.setText(mobile);
        screen.findViewById(R.id.tv_Login).performClick();
        if (mobile.isEmpty()) {
            assertEquals("Enter Mobile Number", field.tv_error.getText().toString());
        }
        final Intent[] next = new Intent[1];
        // An empty number sends no request, so for it the wait ends at once.
        waitFor(() -> (next[0] = nextStarted()) != null || ShadowToast.getTextOfLatestToast() != null
                || mobile.isEmpty());
        return next[0];
    }

    @Test
    public void checksACustomersMobileBeforeScanOrRedeem() throws Exception {
        assertNull(checkMobile("scan", ""));
        assertNull(checkMobile("scan", "9000000001"));
        // An unknown number starts nothing, and the service's refusal shows as a toast.
        assertEquals("Mobile number is not registered.", ShadowToast.getTextOfLatestToast());

        Intent scan = checkMobile("scan", "9123456789");
        assertStarted(ScanActivity.class, scan);
        assertEquals("9123456789", scan.getStringExtra("mobile_No"));
        Intent redeem = checkMobile("redeem", MEMBER);
        assertStarted(BalanceRedeemActivity.class, redeem);
        assertEquals(MEMBER, redeem.getStringExtra("mobile_No"));
    }

    @Test
    public void otpDialogOfTheMobileCheckComparesTheOtp() {
        MobileNoScanActivity screen = Robolectric.buildActivity(MobileNoScanActivity.class,
                new Intent().putExtra("from", "scan")).setup().get();
        ((AnimatedEditText) screen.findViewById(R.id.et_user_name)).et.setText(MEMBER);
        // Opens the OTP dialog directly with a known OTP, so no service call is needed.
        screen.getOtpDialog(screen, "482913");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText otp = dialog.findViewById(R.id.et_Otp);
        otp.setText("111111");
        dialog.findViewById(R.id.cv_Ok).performClick();
        assertEquals("Please enter proper otp.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        otp.setText("482913");
        dialog.findViewById(R.id.cv_Ok).performClick();
        Intent scan = nextStarted();
        assertStarted(ScanActivity.class, scan);
        assertEquals(MEMBER, scan.getStringExtra("mobile_No"));
        // The right OTP closes the dialog and passes the typed number on to scan.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void providerServesOnlyTheUserTable() {
        // This URI uses the same authority but a different path, which the provider does not
        // serve.
        Uri other = Uri.parse("content://" + Constants.AUTHORITY + "/OTHER");
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(Constants.COLUMN_BUISNESS_NAME, "Shop");
        // Each operation on it gives null or 0 instead of throwing.
        assertNull(resolver.query(other, null, null, null, null));
        assertNull(resolver.insert(other, values));
        assertEquals(0, resolver.update(other, values, null, null));
        assertEquals(0, resolver.delete(other, null, null));

        resolver.insert(Constants.CONTENT_USER, values);
        // The fresh database holds only the row inserted just above, so update and delete each
        // count 1.
        assertEquals(1, resolver.update(Constants.CONTENT_USER, values, null, null));
        assertEquals(1, resolver.delete(Constants.CONTENT_USER, null, null));
    }
}
