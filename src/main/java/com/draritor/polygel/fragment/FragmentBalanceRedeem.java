/*
 * A redemption form screen. onCreateView reads the mobile number from the arguments. inIt binds
 * the fields, fills bank details from JSON stored in preferences, locks any field that was filled,
 * hides the cheque and credit-note options, and wires the radio buttons to set amount_Type. The
 * Redeem click validates the form and calls LoginController. On success it shows the result,
 * dismisses progress and opens CongratulationActivity; on error it shows the message on the
 * et_user_name field.
 */
package com.draritor.polygel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.R;
import com.draritor.polygel.activity.CongratulationActivity;
import com.draritor.polygel.common.ApiCallBack;
import com.draritor.polygel.common.PreferenceManagerUtil;
import com.draritor.polygel.common.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentBalanceRedeem extends Fragment {
   private String TAG = "codeflow";
   private TextView tv_Redeem;
   private EditText et_user_name;
   private EditText et_Bank_Name;
   private EditText et_Ifsc_Code;
   private EditText et_Account_Number;
   private RadioButton rb_Cheque;
   private RadioButton rb_CreditNote;
   private RadioButton rb_Rtgs;
   /**
    * Stays "" without arguments, but becomes null if arguments exist without the "mobile_No" key,
    * since Bundle.getString returns null for missing keys.
    */
   String mobile_No = "";
   /**
    * Stays empty until a radio button is clicked; the Redeem check relies on that to detect that
    * no payment type was chosen.
    */
   private String amount_Type="";

   @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_balance_redeem, container, false);

        getExtra();

        inIt(v);
        return v;
    }

    private void getExtra() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mobile_No = bundle.getString("mobile_No");
        }
    }

   /**
    * The radio buttons are managed by hand: each click handler clears all three first, so at most
    * one stays checked.
    */
   private void clearRadio() {
      rb_CreditNote.setChecked(false);
      rb_Rtgs.setChecked(false);
      rb_Cheque.setChecked(false);
   }

    private void inIt(View v) {
       tv_Redeem = v.findViewById(R.id.tv_Redeem);
      et_user_name = v.findViewById(R.id.et_user_name);
      et_Account_Number = v.findViewById(R.id.et_Account_Number);
      et_Ifsc_Code = v.findViewById(R.id.et_Ifsc_Code);
      et_Bank_Name = v.findViewById(R.id.et_Bank_Name);
      rb_Cheque = v.findViewById(R.id.rb_Cheque);
      rb_CreditNote = v.findViewById(R.id.rb_CreditNote);
      rb_Rtgs = v.findViewById(R.id.rb_Rtgs);

      // Only the RTGS option stays visible, so through the UI amount_Type can only become
      // "RTGS/NEFT".
      rb_Cheque.setVisibility(View.GONE);
      rb_CreditNote.setVisibility(View.GONE);
      // Bank details are stored as a JSON string; the keys bank_name, ifsc_code and acc_no are
      // each optional and filled only when present.
      String rowDetail = new PreferenceManagerUtil().getBankDetails(getActivity());
      try {
         JSONObject object = new JSONObject(rowDetail);

         if (object.has("bank_name")) {
            et_Bank_Name.setText(object.getString("bank_name"));
         }
         if (object.has("ifsc_code")) {
            et_Ifsc_Code.setText(object.getString("ifsc_code"));
         }
         if (object.has("acc_no")) {
            et_Account_Number.setText(object.getString("acc_no"));
         }
      }
      catch (JSONException e){
         // If the stored text isn't valid JSON, the error is printed and fields not yet filled
         // stay empty.
         e.printStackTrace();
      }
      // matches("") is true only for an empty string, so any field filled from preferences becomes
      // read-only while empty ones stay editable.
      if (!et_Bank_Name.getText().toString().matches("")){
         et_Bank_Name.setEnabled(false);
      }
      if (!et_Ifsc_Code.getText().toString().matches(""))
         et_Ifsc_Code.setEnabled(false);
      if (!et_Account_Number.getText().toString().matches(""))
         et_Account_Number.setEnabled(false);


      rb_Cheque.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            clearRadio();
            rb_Cheque.setChecked(true);
            amount_Type = "Checque";
         }
      });
      rb_CreditNote.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            clearRadio();
            rb_CreditNote.setChecked(true);
            amount_Type = "Credit Note";
         }
      });
      rb_Rtgs.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            clearRadio();
            rb_Rtgs.setChecked(true);
            amount_Type = "RTGS/NEFT";
         }
      });


      tv_Redeem.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Connectivity is checked first. The amount must be non-empty once trimmed and a
            // payment type chosen. Bank fields go out as they are.
            if (Util.isConnectingToInternet(getActivity())) {

               // The et_user_name field holds the amount; input that is only whitespace counts as
               // empty.
               if (et_user_name.getText().toString().trim().matches("")) {

                  et_user_name.setError("Please Enter Amount");

               } else if (amount_Type.matches("")) {
                  Toast.makeText(getActivity(), "Please Select Payment Type", Toast.LENGTH_SHORT).show();
               } else {

                  // Every value is trimmed before it is sent; the bank fields are not validated.
                  redemptionApiCall(mobile_No, et_user_name.getText().toString().trim(),
                          et_Bank_Name.getText().toString().trim(),et_Ifsc_Code.getText().toString().trim(),
                          et_Account_Number.getText().toString().trim(),amount_Type);

               }

            } else {
               Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
         }
      });

   }

   private void redemptionApiCall(String mobileNo, String amount, String bankName, String ifscCode, String accountNumber, String amountType) {

      // The progress dialog shown here is the one both callbacks dismiss through
      // Util.progressDialog.
      Util.showProgress("Connection to Server", getActivity());
      LoginController.redemptionRequestApiCall(getActivity(), mobileNo, amount,  bankName,  ifscCode,  accountNumber,  amountType, new ApiCallBack() {
         @Override
         public void onSuccess(Object results) {
            if (getActivity() == null) {
               return; // the screen was left before the answer came
            }

            // The result object is shown through its toString text.
            Toast.makeText(getActivity(), results.toString()+"", Toast.LENGTH_SHORT).show();
            Util.progressDialog.dismiss();
            Intent intent = new Intent(getActivity(), CongratulationActivity.class);
            startActivity(intent);
         }

         @Override
         public void onError(String error) {
            Util.progressDialog.dismiss();
            // Server errors appear as the error on the et_user_name field.
            et_user_name.setError(error);
         }
      });

   }
}
