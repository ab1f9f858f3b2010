package com.draritor.polygel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.draritor.polygel.activity.LoginActivity;
import com.draritor.polygel.adapter.CustomAdapter;
import com.draritor.polygel.common.PreferenceManagerUtil;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.custom.AnimatedEditText;
import com.draritor.polygel.model.DealerModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The parts the screens rest on. */
public class PartsTest extends AppTestBase {
    private final Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

    @Test
    public void animatedEditTextTakesItsAttributesAndShowsErrors() {
        AnimatedEditText field = activity.findViewById(R.id.et_user_name);
        assertEquals("Mobile Number", field.txt.getText().toString());
        assertEquals(InputType.TYPE_CLASS_PHONE, field.et.getInputType());

        field.SetError("Enter Mobile Number");
        field.txt.setText("typed");
        field.RemoveError();
        assertEquals(View.GONE, field.tv_error.getVisibility());
        assertEquals("Mobile Number", field.txt.getText().toString());
    }

    @Test
    public void messageBoxShowsItsTextAndOptionalNo() {
        Util.showMessageBox("Sure?", "Yes", "No", false, activity);
        assertEquals("Sure?", ((TextView) Util.msgDialog.findViewById(R.id.content)).getText().toString());
        assertEquals("Yes", Util.btnYes.getText().toString());
        assertEquals(View.GONE, Util.btnNo.getVisibility());

        Util.showMessageBox("Sure?", "Yes", "No", true, activity);
        assertEquals(View.VISIBLE, Util.btnNo.getVisibility());
        Util.btnNo.performClick();
        assertFalse(Util.msgDialog.isShowing());
    }

    @Test
    public void spinnerShowsDealerNames() {
        List<DealerModel> dealers = new ArrayList<>();
        for (String name : new String[]{"Dealer One", "Dealer Two"}) {
            DealerModel dealer = new DealerModel();
            dealer.setDealer_name(name);
            dealers.add(dealer);
        }
        Spinner spinner = new Spinner(activity);
        CustomAdapter adapter = new CustomAdapter(activity, R.layout.adapter_customer_list, R.id.tv_Name, dealers);
        spinner.setAdapter(adapter);
        View row = adapter.getView(0, null, spinner);
        assertEquals("Dealer One", ((TextView) row.findViewById(R.id.tv_Name)).getText().toString());
        View reused = adapter.getDropDownView(1, row, spinner);
        assertTrue(reused == row);
        assertEquals("Dealer Two", ((TextView) row.findViewById(R.id.tv_Name)).getText().toString());
    }

    @Test
    public void bankDetailsAreClearedToEmpty() {
        PreferenceManagerUtil preferences = new PreferenceManagerUtil();
        preferences.setBankDetails(activity, "{\"bank_name\":\"State Bank\"}");
        preferences.clearSharedPref(activity);
        assertEquals("", preferences.getBankDetails(activity));
    }
}
