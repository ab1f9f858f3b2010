/*
 * Shows each DealerModel as a row with just the dealer name, in both the closed and the dropdown
 * state of the list. getView and getDropDownView share one row builder. On first use it inflates
 * the customer-list layout and stores the found TextView in a holder set as the view's tag, so
 * recycled rows skip the lookup.
 */
package com.draritor.polygel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draritor.polygel.R;
import com.draritor.polygel.model.DealerModel;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<DealerModel> {

    LayoutInflater flater;

    /**
     * Both ids reach ArrayAdapter, but rows come from rowview, which inflates its own layout and
     * ignores resourceId and textviewId.
     */
    public CustomAdapter(Activity context, int resourceId, int textviewId, List<DealerModel> list) {

        super(context, resourceId, textviewId, list);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return rowview(convertView, position);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return rowview(convertView, position);
    }

    private View rowview(View convertView, int position) {

        DealerModel rowItem = getItem(position);

        viewHolder holder;

        View rowview = convertView;

        // A null convertView means there is no row to recycle; a non-null one must carry a
        // viewHolder tag set below.
        if (rowview == null) {

            holder = new viewHolder();

            flater =(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowview = flater.inflate(R.layout.adapter_customer_list, null, false);

            holder.tv_Name = rowview.findViewById(R.id.tv_Name);

            // The tag lets the else branch reuse the cached TextView when this view is handed back
            // for another position.
            rowview.setTag(holder);

        } else {

            holder = (viewHolder) rowview.getTag();

        }

        holder.tv_Name.setText(rowItem.getDealer_name());

        return rowview;
    }

    private class viewHolder {

        TextView tv_Name;

        ImageView imageView;

    }

}
