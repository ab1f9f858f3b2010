/*
 * Shows CouponModel entries in a RecyclerView, each row giving the coupon name and its status as
 * text. The caller's list is kept by reference and read on each bind and count. Each row is
 * inflated once per holder, and its two TextViews are looked up once and reused on every bind.
 */
package com.draritor.polygel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draritor.polygel.R;
import com.draritor.polygel.model.CouponModel;

import java.util.ArrayList;

public class ScanBarcodeListAdapter extends RecyclerView.Adapter<ScanBarcodeListAdapter.ViewHolder> {

    private final ArrayList<CouponModel> array_Data;
    private final Activity context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_barcode_scan_list, viewGroup, false);
        return new ViewHolder(view);
    }

    public ScanBarcodeListAdapter(Activity activity, ArrayList<CouponModel> array_Data) {
        this.context = activity;
        this.array_Data = array_Data;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Both values come from the same item at position i, which getItemCount keeps within the
        // list.
        viewHolder.tv_Name.setText(array_Data.get(i).getCoupon_Name());
        viewHolder.tv_Status.setText(array_Data.get(i).getStatus());
    }

    @Override
    public int getItemCount() {
        // Tracks the caller's list size, so additions count once the adapter is notified.
        return array_Data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once in the constructor and reused on every bind of this row.
         */
        private TextView tv_Name, tv_Status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_Name = itemView.findViewById(R.id.tv_Name);
            tv_Status = itemView.findViewById(R.id.tv_Status);

        }
    }
}
