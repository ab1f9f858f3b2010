/*
 * Applies the Montserrat regular typeface from assets in each of the three constructors, but skips
 * it in the layout editor, where isInEditMode() is true.
 */
package com.draritor.polygel.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * TextView in the app's regular font, Montserrat-Regular.ttf.
 */
public class TextViewPrimary extends androidx.appcompat.widget.AppCompatTextView {

    public TextViewPrimary(Context context) {
        super(context);
        if (!isInEditMode()) {
            setFont();
        }
    }

    public TextViewPrimary(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            setFont();
        }
    }

    public TextViewPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setFont();
        }
    }

    private void setFont() {
        // Each view loads the asset again, and createFromAsset throws if the font file is missing.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Montserrat-Regular.ttf");
        setTypeface(tf, Typeface.NORMAL);
    }
}
