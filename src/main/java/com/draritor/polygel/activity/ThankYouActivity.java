/*
 * Shows a thank-you screen whose OK button sends the user back to LoginActivity.
 */
package com.draritor.polygel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draritor.polygel.R;

public class ThankYouActivity extends AppCompatActivity {
    public TextView tv_toolbar_title, tv_selected;
    public RelativeLayout rl_cart;
    public FrameLayout fl_main;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);

        TextView tv_OK = findViewById(R.id.tv_OK);
        tv_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishes this screen and starts LoginActivity with CLEAR_TOP and SINGLE_TOP. An
                // existing LoginActivity in the task then drops the activities above it and
                // receives this intent, rather than a new copy being created.
                finish();
                Intent intent=new Intent(ThankYouActivity.this, LoginActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });


    }
}
