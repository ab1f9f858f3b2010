package com.draritor.polygel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draritor.polygel.activity.BalanceRedeemActivity;
import com.draritor.polygel.activity.CustomerListActivity;
import com.draritor.polygel.activity.LoginActivity;
import com.draritor.polygel.activity.MyRedemptionRequestActivity;
import com.draritor.polygel.activity.ScanActivity;
import com.draritor.polygel.common.MyApplication;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.custom.DayAxisValueFormatter;
import com.draritor.polygel.custom.MyAxisValueFormatter;
import com.draritor.polygel.fragment.FragmentDrawer;
import com.draritor.polygel.fragment.FragmentHome;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreensTest extends AppTestBase {

    private static Activity host(Fragment fragment) {
        Activity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Util.addFragment(android.R.id.content, fragment, a);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Lays the list out and reads the text of view textId in each row. */
    private static List<String> rows(RecyclerView rv, int textId) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void redemptionRequestsListRowsAndStartNewRequest() throws Exception {
        logIn(MEMBER);
        Activity a = Robolectric.buildActivity(MyRedemptionRequestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("02 Dec 2026", "09 Dec 2026", "16 Dec 2026"),
                rows(a.findViewById(R.id.rv_Redemption_Request), R.id.tv_Date));
        a.findViewById(R.id.tv_New_Request).performClick();
        Intent next = nextStarted();
        assertStarted(BalanceRedeemActivity.class, next);
        assertEquals(MEMBER, next.getStringExtra("mobile_No"));
    }

    @Test
    public void customerListFiltersAndOpensScan() {
        Activity a = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.rv_topup_History);
        assertEquals(Arrays.asList("Alice", "Bruno", "Carla", "Dmitri", "Elena", "Farid"),
                rows(rv, R.id.tv_Name));
        ((EditText) a.findViewById(R.id.et_Search)).setText("ar");
        rv = a.findViewById(R.id.rv_topup_History);
        assertEquals(Arrays.asList("Carla", "Farid"), rows(rv, R.id.tv_Name));
        rv.getChildAt(0).findViewById(R.id.rl_main).performClick();
        assertStarted(ScanActivity.class, nextStarted());
    }

    @Test
    public void homeChartAndButtons() throws Exception {
        logIn(MEMBER);
        Activity a = host(new FragmentHome());
        BarChart chart = a.findViewById(R.id.chart1);
        assertEquals(5, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(chart.getXAxis().getValueFormatter() instanceof DayAxisValueFormatter);
        assertTrue(chart.getAxisLeft().getValueFormatter() instanceof MyAxisValueFormatter);

        a.findViewById(R.id.tv_Redeem).performClick();
        assertStarted(MyRedemptionRequestActivity.class, nextStarted());

        for (int id : new int[]{R.id.tv_Carpentors, R.id.tv_Contractors}) {
            a.findViewById(R.id.tv_Scan).performClick();
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
            assertStarted(CustomerListActivity.class, nextStarted());
        }
        a.findViewById(R.id.tv_Scan).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_Self).performClick();
        Intent next = nextStarted();
        assertStarted(ScanActivity.class, next);
        assertEquals(MEMBER, next.getStringExtra("mobile_No"));
    }

    @Test
    public void drawerGreetsMemberAndLogsOut() throws Exception {
        logIn(MEMBER);
        Activity a = host(new FragmentDrawer());
        assertEquals("Hello Sharma Furniture",
                ((TextView) a.findViewById(R.id.tv_Name)).getText().toString());
        a.findViewById(R.id.tv_log_out).performClick();
        assertStarted(LoginActivity.class, nextStarted());
        assertEquals("0", MyApplication.setting.getString("login", null));
    }
}
