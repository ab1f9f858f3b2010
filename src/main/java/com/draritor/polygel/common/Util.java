/*
 * Static helpers for screens: fragment transactions, dp-to-pixel conversion, a connectivity check,
 * two custom dialogs, a blocking progress dialog, and height animations that expand or collapse a
 * view. Every fragment helper casts the Activity to FragmentActivity, so passing any other
 * Activity throws. Two of them first empty the back stack so the new fragment is its only entry.
 * The message dialog and progress dialog are kept in static fields, and each call replaces the
 * previous reference.
 */
package com.draritor.polygel.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.draritor.polygel.Controllers.LoginController;
import com.draritor.polygel.R;
import com.draritor.polygel.activity.CustomerListActivity;
import com.draritor.polygel.activity.ScanActivity;

public class Util {
        /**
         * The dialog most recently built by showMessageBox.
         */
        public static Dialog msgDialog;
        /**
         * Buttons of the most recent message box, reachable after showMessageBox returns.
         */
        public static TextView btnYes,btnNo,tv_order;
        /**
         * Set by showProgress and used to reach the last progress dialog shown.
         */
        public static ProgressDialog progressDialog;

    /**
     * No back-stack entry is made; the tag is the fragment's class name, so findFragmentByTag can
     * find it.
     */
    public static void addFragment(int id_container, Fragment fragment, Activity activity){
        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(id_container, fragment, fragment.getClass().getName()).commit();
    }

    /**
     * Records the add on the back stack under the class name, so Back removes the fragment again.
     */
    public static void addFragmentBack(int id_container, Fragment fragment, Activity activity){
        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        fragmentTransaction
                .add(id_container, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /**
     * Pops every back-stack entry synchronously, then adds the fragment as the only entry. It uses
     * add rather than replace, so fragments added without a back-stack entry stay in the
     * container. Any exception is caught and ignored, which leaves nothing new shown and no error
     * raised.
     */
    public static void ReplaceFragment(int id_container, Fragment fragment, Activity activity){
        try {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                // popBackStackImmediate returns false once the stack is empty, which ends the
                // loop.
                while(fm.popBackStackImmediate()) {
                }
            }
            fm.beginTransaction()
                    .add(id_container, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();

        }catch (Exception e){

        }
    }

    /**
     * Same steps as ReplaceFragment but without the catch, so errors such as committing after the
     * state is saved reach the caller.
     */
    public static void addFragmentBackHome(int id_container, Fragment fragment, Activity activity){

        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            while(fm.popBackStackImmediate()) {
            }
        }
        fm.beginTransaction()
                .add(id_container, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();

    }




    /**
     * Scales by the screen's measured horizontal dpi over 160 (DENSITY_DEFAULT), e.g. with xdpi
     * 320, 10dp gives 10 × 2 = 20px, rounded to the nearest pixel.
     */
    public static int dpToPx(int dp, Context mContext)
    {
        float px = dp * (mContext.getResources().getDisplayMetrics().xdpi/ DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the service or
     * the list is null, or when no entry is connected.
     */
    public static boolean isConnectingToInternet(Context context)
    {
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }

        }
        return false;
    }

    /**
     * Each call builds and shows a new centered, untitled dialog and replaces the static
     * references. Touching outside does not close it. No only dismisses, and IsNeedNo false hides
     * it with GONE so it takes no space. A null IsNeedNo throws on unboxing.
     */
    public static void showMessageBox(String Message, String msgYes, String msgNo,Boolean IsNeedNo, Activity cont) {
        msgDialog = new Dialog(cont);
        msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //set content
        msgDialog.setContentView(R.layout.fragment_dialog);
        WindowManager.LayoutParams lParams = msgDialog.getWindow().getAttributes();
        lParams.gravity = Gravity.CENTER;
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        msgDialog.setCanceledOnTouchOutside(false);


        TextView content = msgDialog.findViewById(R.id.content);
        btnYes = msgDialog.findViewById(R.id.btnDone);
        btnNo = msgDialog.findViewById(R.id.btnCancel);
        content.setText(Message);
        btnYes.setText(msgYes);
        btnNo.setText(msgNo);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgDialog.dismiss();
            }
        });

        if(IsNeedNo){
            btnNo.setVisibility(View.VISIBLE);
        }else {
            btnNo.setVisibility(View.GONE);
        }

        msgDialog.show();
    }

    /**
     * Uses a local dialog, so it cannot be reached or dismissed from outside. The first two
     * choices both open CustomerListActivity with no extras. Self opens ScanActivity with the
     * stored user's mobile number. Each choice dismisses the dialog before starting the activity.
     */
    public static void showMessageSelect(Activity cont) {
        Dialog msgDialog = new Dialog(cont);
        msgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //set content
        msgDialog.setContentView(R.layout.fragment_select_dialog);
        WindowManager.LayoutParams lParams = msgDialog.getWindow().getAttributes();
        lParams.gravity = Gravity.CENTER;
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        msgDialog.setCanceledOnTouchOutside(false);

        TextView tv_Carpentors = msgDialog.findViewById(R.id.tv_Carpentors);
        TextView tv_Contractors = msgDialog.findViewById(R.id.tv_Contractors);
        TextView tv_Self = msgDialog.findViewById(R.id.tv_Self);

        tv_Carpentors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgDialog.dismiss();
                Intent in = new Intent(cont, CustomerListActivity.class);
                cont.startActivity(in);
            }
        });

        tv_Contractors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgDialog.dismiss();
                Intent in = new Intent(cont, CustomerListActivity.class);
                cont.startActivity(in);
            }
        });

        tv_Self.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgDialog.dismiss();
                Intent in = new Intent(cont, ScanActivity.class);
                // Prefixing an empty string turns the value into a String, so a null mobile
                // arrives as the text "null".
                in.putExtra("mobile_No", "" + LoginController.getUserFromTable(cont).getMobile());
                cont.startActivity(in);
            }
        });

        msgDialog.show();
    }

    /**
     * Grows the view from 1px to its content height. It ends with height WRAP_CONTENT, so later
     * content changes still resize it.
     */
    public static void expand(final View v) {
        // Measured at the parent's width with no height limit, before the height is forced to 1,
        // so targetHeight is the full content height.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Set before the view becomes visible, so the first frame shows almost nothing before the
        // animation grows it.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame (interpolatedTime 1) height returns to WRAP_CONTENT. Before
                // that it is a fraction of targetHeight, e.g. 0.5 of 300px gives 150px.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            // Declares that this animation alters the view's bounds.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        // e.g. 300px at density 2 lasts 150 ms; content of zero height gives a zero-length
        // animation.
        v.startAnimation(a);
    }

    /**
     * Shows a new spinner dialog with the given message. A dialog from an earlier call stays open
     * unless it was dismissed through the field first.
     */
    public static void showProgress(String message, Context context){
        // Not cancelable, so only a dismiss call can close it. Each call overwrites the static
        // reference.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Shrinks the view from its last measured height toward zero and sets it GONE on the final
     * frame. The layout params keep the last in-between height, which expand overwrites with 1
     * before growing.
     */
    public static void collapse(final View v) {
        // Taken from the last layout pass, so an unmeasured view gives 0 and an animation with no
        // duration.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    // e.g. initialHeight 200 at interpolatedTime 0.25 gives 200 − 50 = 150px.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        // Same 1dp-per-millisecond rule as expand, based on the starting height.
        v.startAnimation(a);
    }
}
