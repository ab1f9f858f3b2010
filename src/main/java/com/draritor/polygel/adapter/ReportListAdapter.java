/*
 * Gives a RecyclerView rows inflated from the report-list layout, without binding any data to
 * them. getItemCount returns a fixed 5, so five rows show whatever the layout holds. The list
 * passed to the constructor has no effect on what is displayed.
 */
package com.draritor.polygel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draritor.polygel.R;
import com.draritor.polygel.model.MyRedemptionRequestModel;

import java.util.ArrayList;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ViewHolder> {

    private final ArrayList<MyRedemptionRequestModel> array_Data;
    private final Activity context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_report_list, viewGroup, false);
        return new ViewHolder(view);
    }

    public ReportListAdapter(Activity activity, ArrayList<MyRedemptionRequestModel> array_Data) {
        this.context = activity;
        this.array_Data = array_Data;
    }

    /**
     * Leaves every row exactly as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // Fixed count: an empty or longer array_Data still yields five rows.
        return 5;
    }

    /**
     * Holds no view references, since nothing is bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
