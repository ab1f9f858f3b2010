/*
 * Lists MyRedemptionRequestModel entries by name in a RecyclerView, and a tap on any row opens
 * ScanActivity. The constructor keeps the caller's list by reference, so the item count tracks its
 * current size. Edits appear once the adapter is notified. onCreateViewHolder inflates a row and
 * caches its name view and clickable container in a ViewHolder. onBindViewHolder then fills them
 * for position i.
 */
package com.draritor.polygel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draritor.polygel.R;
import com.draritor.polygel.activity.ScanActivity;
import com.draritor.polygel.model.MyRedemptionRequestModel;

import java.util.ArrayList;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> {

    private final ArrayList<MyRedemptionRequestModel> array_Data;
    /**
     * Used as the Context that starts ScanActivity from a row click.
     */
    private final Activity context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so layout params come from it, with attach false, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_customer_list, viewGroup, false);
        return new ViewHolder(view);
    }

    public CustomerListAdapter(Activity activity, ArrayList<MyRedemptionRequestModel> array_Data) {
        this.context = activity;
        this.array_Data = array_Data;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // i stays within 0 to size − 1, as reported by getItemCount.
        viewHolder.tv_Name.setText(array_Data.get(i).getName());

        // A new listener is set on each bind. No row data is put in the Intent.
        viewHolder.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ScanActivity.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return array_Data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_Name;
        private RelativeLayout rl_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both ids must exist in the inflated layout, or the fields stay null and binding
            // fails.
            rl_main = itemView.findViewById(R.id.rl_main);
            tv_Name = itemView.findViewById(R.id.tv_Name);

        }
    }
}
