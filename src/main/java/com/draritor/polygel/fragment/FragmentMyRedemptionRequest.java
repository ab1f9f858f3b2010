/*
 * Builds its list in onCreateView: setData adds one entry for each fixed date string, then binds a
 * vertical RecyclerView to MyRedemptionRequestAdapter.
 */
package com.draritor.polygel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draritor.polygel.R;
import com.draritor.polygel.adapter.MyRedemptionRequestAdapter;
import com.draritor.polygel.model.MyRedemptionRequestModel;

import java.util.ArrayList;

/**
 * Lists the member's redemption requests by date.
 */
public class FragmentMyRedemptionRequest extends Fragment {

    /**
     * Found in onCreateView before setData runs, because setData sets this view's layout manager
     * and adapter.
     */
    private RecyclerView rv_Redemption_Request;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_redemption_request, container, false);
        rv_Redemption_Request = v.findViewById(R.id.rv_Redemption_Request);
        // Each time the view is created it gets a new empty list, so entries do not pile up when
        // the view is rebuilt.
        setData(new ArrayList<MyRedemptionRequestModel>());
        return v;
    }

    private void setData(ArrayList<MyRedemptionRequestModel> array_Data) {
        String[] dates = {"02 Dec 2026", "09 Dec 2026", "16 Dec 2026"};
        for (String date : dates) {
            MyRedemptionRequestModel model = new MyRedemptionRequestModel();
            // The date text goes into the model's name field, which is the only field the model
            // has.
            model.setName(date);
            array_Data.add(model);
        }
        // A RecyclerView shows nothing without a layout manager, so one is set next to the
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_Redemption_Request.setLayoutManager(layoutManager);
        rv_Redemption_Request.setAdapter(new MyRedemptionRequestAdapter(getActivity(), array_Data));
    }
}
