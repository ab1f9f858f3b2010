package com.draritor.polygel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.activity.CongratulationActivity;
import com.draritor.polygel.activity.ScanActivity;
import com.draritor.polygel.activity.ScanResultActivity;
import com.draritor.polygel.common.ApiCallBack;
import com.draritor.polygel.fragment.FragmentScan;
import com.draritor.polygel.model.CouponModel;
import com.draritor.polygel.model.ReportModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;

public class ScanJobTest extends AppTestBase {
    private static final String VALID = "Valid coupon: 50 points added", INVALID = "Invalid coupon code";

    private static FragmentScan openScan() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent().putExtra("mobile_No", MEMBER);
        return (FragmentScan) Robolectric.buildActivity(ScanActivity.class, intent).setup().get().getSupportFragmentManager()
                .findFragmentByTag(FragmentScan.class.getName());
    }

    private static void scan(FragmentScan fragment, String code) {
        fragment.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
    }

    private static boolean allChecked() {
        return FragmentScan.array_Check_Coupon.stream().noneMatch(c -> "Checking..".equals(c.getStatus()));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static long balance() throws InterruptedException {
        Object[] out = new Object[1];
        LoginController.getReportApiCall(RuntimeEnvironment.getApplication(), MEMBER, new ApiCallBack() {
            @Override public void onSuccess(Object results) { out[0] = results; }
            @Override public void onError(String results) { out[0] = results; }
        });
        waitFor(() -> out[0] != null);
        assertTrue(String.valueOf(out[0]), out[0] instanceof ReportModel);
        return Long.parseLong(((ReportModel) out[0]).getBalance_pts());
    }

    @Test
    public void scansCouponsShowsResultsAndCongratulates() throws Exception {
        FragmentScan fragment = openScan();
        ArrayList<CouponModel> coupons = FragmentScan.array_Check_Coupon;
        scan(fragment, "PG-1001");
        scan(fragment, "XYZ");
        scan(fragment, "PG-1001");
        waitFor(ScanJobTest::allChecked);

        assertEquals(2, coupons.size());
        assertEquals("PG-1001", coupons.get(0).getCoupon_Name());
        assertEquals(VALID, coupons.get(0).getStatus());
        assertEquals("XYZ", coupons.get(1).getCoupon_Name());
        assertEquals(INVALID, coupons.get(1).getStatus());
        assertEquals(500 - 100 + 50, balance());

        fragment.getView().findViewById(R.id.tv_View_Result).performClick();
        Intent next = nextStarted();
        assertStarted(ScanResultActivity.class, next);
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, next).setup().get();
        assertEquals("Total Coupons scanned : 2", text(result.getWindow().getDecorView(), R.id.tv_Count));
        RecyclerView rv = result.findViewById(R.id.rv_Scan_Barcode);
        rv.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(2000, EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        assertEquals(2, rv.getChildCount());
        assertEquals("PG-1001", text(rv.getChildAt(0), R.id.tv_Name));
        assertEquals(VALID, text(rv.getChildAt(0), R.id.tv_Status));
        assertEquals("XYZ", text(rv.getChildAt(1), R.id.tv_Name));
        assertEquals(INVALID, text(rv.getChildAt(1), R.id.tv_Status));

        result.findViewById(R.id.tv_Continue).performClick();
        next = nextStarted();
        assertStarted(CongratulationActivity.class, next);
        CongratulationActivity congrats = Robolectric.buildActivity(CongratulationActivity.class, next).setup().get();
        ArrayList<View> texts = new ArrayList<>();
        congrats.findViewById(R.id.fl_main).findViewsWithText(texts, "Congratulations! Your request has been submitted.", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, texts.size());
    }

    @Test
    public void newScanStartsWithEmptyList() throws Exception {
        FragmentScan first = openScan();
        scan(first, "PG-1002");
        waitFor(ScanJobTest::allChecked);
        assertEquals(1, FragmentScan.array_Check_Coupon.size());

        openScan();
        assertEquals(0, FragmentScan.array_Check_Coupon.size());
    }
}
