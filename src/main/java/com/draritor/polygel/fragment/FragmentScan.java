/*
 * Runs the camera scanner only between onResume and onPause and receives each decoded frame in
 * barcodeResult. A code not yet in array_Check_Coupon is added with the status "Checking..", and
 * checkCouponApiCall then replaces that status with the service's message or error text.
 * tv_View_Result opens ScanResultActivity.
 */
package com.draritor.polygel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.R;
import com.draritor.polygel.activity.ScanResultActivity;
import com.draritor.polygel.common.ApiCallBack;
import com.draritor.polygel.model.CouponModel;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.ArrayList;

/**
 * Scans coupon codes with the camera while shown. Each new code is checked with the service for
 * mobile_No and kept in array_Check_Coupon with the status the service gives it.
 */
public class FragmentScan extends Fragment implements BarcodeCallback {

    /**
     * The list is public and static, so it outlives this fragment; onCreateView empties it, so a
     * newly created scan view starts with no codes.
     */
    public static ArrayList<CouponModel> array_Check_Coupon = new ArrayList<>();
    private DecoratedBarcodeView barcode_scanner;
    /**
     * Stays "" when the fragment has no arguments, and that empty value is what the coupon check
     * then sends.
     */
    private String mobile_No = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scan, container, false);
        if (getArguments() != null) {
            mobile_No = getArguments().getString("mobile_No");
        }
        array_Check_Coupon.clear();

        barcode_scanner = rootView.findViewById(R.id.barcode_scanner);
        // The scanner keeps decoding after each hit, so the same code arrives again on later
        // frames.
        barcode_scanner.decodeContinuous(this);

        TextView tv_View_Result = rootView.findViewById(R.id.tv_View_Result);
        tv_View_Result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ScanResultActivity.class));
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        barcode_scanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the camera while the fragment is not in the foreground.
        barcode_scanner.pause();
    }

    /**
     * Called for every decoded frame, so a code already in the list is passed over.
     */
    @Override
    public void barcodeResult(BarcodeResult result) {
        String code = result.getText();
        // The list is searched by text: scanning the same code twice adds it once, and the second
        // frame returns here.
        for (CouponModel model : array_Check_Coupon) {
            if (model.getCoupon_Name().equals(code)) {
                return;
            }
        }
        final CouponModel model = new CouponModel();
        model.setCoupon_Name(code);
        model.setStatus("Checking..");
        // The entry is added before the request goes out, so frames decoded while the answer is
        // pending are dropped as duplicates.
        array_Check_Coupon.add(model);
        LoginController.checkCouponApiCall(getActivity(), mobile_No, code, new ApiCallBack() {
            @Override
            public void onSuccess(Object results) {
                // This updates the same object that is already in the list; nothing is added
                // again.
                model.setStatus(results.toString());
            }

            @Override
            public void onError(String results) {
                model.setStatus(results);
            }
        });
    }
}
