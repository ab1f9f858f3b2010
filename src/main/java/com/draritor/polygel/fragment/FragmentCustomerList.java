/*
 * Shows a searchable list built from six fixed names. inIt creates one list, fills it through
 * setData with an empty query, and a TextWatcher refills it on each text change. setData rebuilds
 * the six models and keeps those whose lowercased name contains the query. setUpRecycler then
 * installs a fresh layout manager and adapter on every call.
 */
package com.draritor.polygel.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draritor.polygel.R;
import com.draritor.polygel.adapter.CustomerListAdapter;
import com.draritor.polygel.custom.AnimatedEditText;
import com.draritor.polygel.model.MyRedemptionRequestModel;

import java.util.ArrayList;

public class FragmentCustomerList extends Fragment {

    private String TAG = "codeflow";
    AnimatedEditText et_user_name, et_password;
    private EditText et_Search;
    RecyclerView rv_topup_History;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_customer_list, container, false);
        inIt(v);
        return v;
    }

    private void inIt(View v) {
        et_user_name = v.findViewById(R.id.et_user_name);
        et_Search = v.findViewById(R.id.et_Search);
        et_password = v.findViewById(R.id.et_password);
        CardView cv_login = v.findViewById(R.id.cv_login);
        CardView cv_new_registration = v.findViewById(R.id.cv_new_registration);
        rv_topup_History = v.findViewById(R.id.rv_topup_History);

        // This single list instance is captured by the text listener and cleared and refilled by
        // every setData call.
        ArrayList<MyRedemptionRequestModel> array_Data = new ArrayList<>();
        setData(array_Data,"");

        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The search text is trimmed and lowercased first; for example " AR " becomes
                // "ar", which matches two of the six names.
                setData(array_Data, charSequence.toString().trim().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * All six models are recreated on every call, so no state carries over between searches.
     */
    private void setData(ArrayList<MyRedemptionRequestModel> array_Data, String query) {
        array_Data.clear();
        MyRedemptionRequestModel model = new MyRedemptionRequestModel();
        model.setName("Alice");

        MyRedemptionRequestModel model1 = new MyRedemptionRequestModel();
        model1.setName("Bruno");

        MyRedemptionRequestModel model2 = new MyRedemptionRequestModel();
        model2.setName("Carla");

        MyRedemptionRequestModel model3 = new MyRedemptionRequestModel();
        model3.setName("Dmitri");

        MyRedemptionRequestModel model4 = new MyRedemptionRequestModel();
        model4.setName("Elena");

        MyRedemptionRequestModel model5 = new MyRedemptionRequestModel();
        model5.setName("Farid");

        // An empty query, including text that was only whitespace before trimming, shows all six
        // names in fixed order.
        if (!query.matches("")) {
            // The match is a case-insensitive substring test. The query is trimmed and lowercased
            // again here, so a caller passing raw text gets the same result.
            if (model.getName().toLowerCase().contains(query.toString().trim().toLowerCase())) {
                array_Data.add(model);
            }
            if (model1.getName().toLowerCase().contains(query.toString().trim().toLowerCase())) {
                array_Data.add(model1);
            }
            if (model2.getName().toLowerCase().contains(query.toString().trim().toLowerCase())) {
                array_Data.add(model2);
            }
            if (model3.getName().toLowerCase().contains(query.toString().trim().toLowerCase())) {
                array_Data.add(model3);
            }
            if (model4.getName().toLowerCase().contains(query.toString().trim().toLowerCase())) {
                array_Data.add(model4);
            }
            if (model5.getName().toLowerCase().contains(query.toString().trim().toLowerCase())) {
                array_Data.add(model5);
            }


        } else {
            array_Data.add(model);
            array_Data.add(model1);
            array_Data.add(model2);
            array_Data.add(model3);
            array_Data.add(model4);
            array_Data.add(model5);
        }
        // The filtered list goes to a new adapter each time, replacing the one from the previous
        // keystroke.
        setUpRecycler(array_Data);
    }

    private void setUpRecycler(ArrayList<MyRedemptionRequestModel> array_Data) {

        // A vertical, non-reversed layout manager is created and set again on every refresh.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_topup_History.setLayoutManager(layoutManager);

        CustomerListAdapter customerListAdapter = new CustomerListAdapter(getActivity(), array_Data);
        rv_topup_History.setAdapter(customerListAdapter);

    }
}
