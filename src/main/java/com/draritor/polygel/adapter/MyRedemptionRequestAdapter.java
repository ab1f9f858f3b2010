/*
 * Lists MyRedemptionRequestModel entries in a RecyclerView, each row showing a text and a status
 * icon. The icon is picked by row position alone: the clock drawable for even positions and the
 * check drawable for odd ones. Rows are inflated once per holder, and their two views are looked
 * up once. Each bind then reuses those views.
 */
package com.draritor.polygel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draritor.polygel.R;
import com.draritor.polygel.model.MyRedemptionRequestModel;

import java.util.ArrayList;

public class MyRedemptionRequestAdapter extends RecyclerView.Adapter<MyRedemptionRequestAdapter.ViewHolder> {

    private final ArrayList<MyRedemptionRequestModel> array_Data;
    private final Activity context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_my_redemption_request, viewGroup, false);
        return new ViewHolder(view);
    }

    public MyRedemptionRequestAdapter(Activity activity, ArrayList<MyRedemptionRequestModel> array_Data) {
        this.context = activity;
        this.array_Data = array_Data;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Alternates by index, e.g. i = 0 or 2 gives the clock and i = 3 gives 3 % 2 = 1, the
        // check.
        if (i % 2 == 0) {
            // The icon goes in as the view's background, so a source image set on the ImageView
            // would draw over it.
            viewHolder.iv_Status.setBackground(context.getResources().getDrawable(R.drawable.ic_access_time_black_24dp));
        } else {
            viewHolder.iv_Status.setBackground(context.getResources().getDrawable(R.drawable.ic_check_black_24dp));
        }

        // tv_Date is filled from the model's name value.
        viewHolder.tv_Date.setText(array_Data.get(i).getName());
    }

    @Override
    public int getItemCount() {
        return array_Data.size();
    }

    /**
     * Holds the two views found once per inflated row, for reuse across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_Date;
        private ImageView iv_Status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_Status = itemView.findViewById(R.id.iv_Status);
            tv_Date = itemView.findViewById(R.id.tv_Date);

        }
    }
}
