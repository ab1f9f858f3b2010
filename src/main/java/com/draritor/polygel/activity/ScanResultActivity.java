/*
 * Lists the coupons held in the static FragmentScan.array_Check_Coupon and shows how many there
 * are. The list shown is a filtered copy built by setData, and the Continue button opens
 * CongratulationActivity.
 */
package com.draritor.polygel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draritor.polygel.R;
import com.draritor.polygel.adapter.ScanBarcodeListAdapter;
import com.draritor.polygel.custom.TextViewPrimary;
import com.draritor.polygel.fragment.FragmentScan;
import com.draritor.polygel.model.CouponModel;

import java.util.ArrayList;

public class ScanResultActivity extends AppCompatActivity {

    private RecyclerView rv_Scan_Barcode;
    private TextViewPrimary tv_Continue,tv_Count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        rv_Scan_Barcode=findViewById(R.id.rv_Scan_Barcode);
        tv_Continue=findViewById(R.id.tv_Continue);
        tv_Count=findViewById(R.id.tv_Count);
        // The count is the size of the shared static list when this screen is created; it is not
        // refreshed afterwards.
        tv_Count.setText("Total Coupons scanned : "+ FragmentScan.array_Check_Coupon.size());
        tv_Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so pressing back returns to it.
                startActivity(new Intent(ScanResultActivity.this, CongratulationActivity.class));
            }
        });

        setData(FragmentScan.array_Check_Coupon, "");
    }

    /**
     * Copies each coupon whose name contains s into a new list, keeping their order. With s empty
     * every name matches, so three scanned coupons give three rows.
     */
    private void setData(ArrayList<CouponModel> array_Coupon, String s) {
        ArrayList<CouponModel> arrayList=new ArrayList<>();
        for (int i = 0; i < array_Coupon.size(); i++) {
            if (array_Coupon.get(i).getCoupon_Name().contains(s))
            {
                arrayList.add(array_Coupon.get(i));

            }

        }

        setUpRecycler(arrayList);
    }

    private void setUpRecycler(ArrayList<CouponModel> array_Coupon) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_Scan_Barcode.setLayoutManager(linearLayoutManager);
        ScanBarcodeListAdapter scanBarcodeListAdapter = new ScanBarcodeListAdapter(this, array_Coupon);
        rv_Scan_Barcode.setAdapter(scanBarcodeListAdapter);
    }
}
