/*
 * A RelativeLayout that wraps a floating-label input: the two-argument constructor reads label,
 * input type and left drawable from XML attributes, and onFinishInflate inflates the inner layout,
 * binds the label, error text and edit field, and attaches a focus listener. When the field gains
 * focus while empty, the label slides up; when it loses focus while still empty, it slides back
 * down. SetError and RemoveError show and hide the error text. The other two constructors read no
 * attributes, so hint stays "", input stays 0 and no drawable is set.
 */
package com.draritor.polygel.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draritor.polygel.R;

/**
 * Android Animated EditText Component
 */
public class AnimatedEditText extends RelativeLayout {

    RelativeLayout lay;
    public TextView txt;
    public TextView tv_error;
    public EditText et;
    /**
     * Becomes null rather than "" when the label attribute is absent, because TypedArray.getString
     * returns null for undefined attributes.
     */
    String hint = "";
    int input = 0;
    View view;
    Drawable drawableLeft = null;

    public AnimatedEditText(Context context) {
        super(context);
    }


    public AnimatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the custom attributes, so the values must be in place before
        // onFinishInflate runs.
        initAttributes(context, attrs);
    }

    public AnimatedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // With defStyleAttr and defStyleRes both 0, values come only from the XML tag and the
        // theme.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.animatedEditText, 0, 0);
        hint = ta.getString(R.styleable.animatedEditText_aetLabel);
        // Defaults to 0 when absent; the value is later passed unchanged to setInputType.
        input = ta.getInteger(R.styleable.animatedEditText_aetInputType, 0);
        drawableLeft = ta.getDrawable(R.styleable.animatedEditText_aetDrawableLeft);
        // Recycled only after all three reads, since a recycled TypedArray must not be read again.
        ta.recycle();

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // inflate view
        View editText = LayoutInflater.from(getContext())
                .inflate(R.layout.animated_edittext_drawable,
                        this, false);
        // The layout is inflated with attachToRoot false and then added here; the findViewById
        // calls below search this view's children, so they only succeed after this line.
        addView(editText);

        // layout
        lay = findViewById(R.id.rl);

        // text view
        txt = findViewById(R.id.tv_anim_01);
        tv_error = findViewById(R.id.tv_error);
        view = findViewById(R.id.view);
        if (txt != null) {
            txt.setText(hint);
        }

        // edit text
        et = findViewById(R.id.et_anim_01);
        // Without a left drawable, the label gets plain WRAP_CONTENT params, which drops any
        // positioning rules it had in the inflated layout.
        if (drawableLeft == null) {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            txt.setLayoutParams(relativeParams);
        }
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Montserrat-Regular.ttf");
        et.setTypeface(tf, Typeface.NORMAL);

        if (et != null) {
            et.setInputType(input);
            et.setCompoundDrawablesWithIntrinsicBounds(
                    drawableLeft, null, null, null);
        }

        et.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The label moves only when the field is empty, so a field that already holds text
                // keeps its label where it was.
                if (hasFocus) {
                    if (et.getText().toString().length() == 0) {
                        txt.setTextColor(getResources().getColor(R.color.black));
                        SetAnimation(txt);

                    }

                } else {
                    if (et.getText().toString().length() == 0) {
                        txt.setTextColor(getResources().getColor(R.color.black));

                        SetAnimationReverse(txt);

                    }

                }

            }
        });

    }


    /**
     * Translates the view from its own position to getDisplayHeight()/2 pixels above it over 300
     * ms, and fillAfter keeps it there. Example: at density 2.0 the height is 90 px, so the label
     * rises 45 px.
     */
    public void SetAnimation(View view) {
        Animation animation = new TranslateAnimation(0, 0, 0, -getDisplayHeight() / 2);
        animation.setDuration(300);
        animation.setFillAfter(true);
        // A tension of 1.0 makes the motion pass the target slightly before settling back.
        animation.setInterpolator(new OvershootInterpolator(1.0f));
        view.startAnimation(animation);
    }

    private void SetAnimationReverse(View view) {
        // The mirror of SetAnimation: it starts at the raised offset and returns to 0, so the two
        // must use the same distance to line up.
        Animation animation = new TranslateAnimation(0, 0, -getDisplayHeight() / 2, 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setInterpolator(new OvershootInterpolator(1.0f));
        view.startAnimation(animation);
    }

    private int getDisplayHeight() {

        // Converts 45 dp to pixels using the system display density, not this view's context
        // resources.
        return (int) (45 * Resources.getSystem().getDisplayMetrics().density);
    }

    public void SetError(String msg)
    {
        tv_error.setText(msg);
        tv_error.setVisibility(VISIBLE);

    }

    /**
     * Also restores the label text to the hint read from the attributes.
     */
    public void RemoveError()
    {
        tv_error.setVisibility(GONE);
        txt.setText(hint);

    }
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Scales by the physical horizontal dpi (xdpi) over the 160 dpi baseline, not by the
        // density bucket. Example: xdpi 320 and dp 10 give round(10 * 2.0) = 20.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    public AnimatedEditText getInstatnce() {
        return this;
    }
}
