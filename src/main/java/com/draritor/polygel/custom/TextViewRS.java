/*
 * A text view that loads the bundled rupee font asset in each constructor. It skips this when
 * isInEditMode() is true, so layout previews keep the default typeface.
 */
package com.draritor.polygel.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class TextViewRS extends androidx.appcompat.widget.AppCompatTextView {

    public TextViewRS(Context context) {
        super(context);
        if (!isInEditMode()) {
            setFont();
        }
    }

    public TextViewRS(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            setFont();
        }
    }

    public TextViewRS(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setFont();
        }
    }

    private void setFont() {
        // The typeface is created from assets again for every instance; it is not cached.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Rupee_Foradian.ttf");
        setTypeface(tf, Typeface.NORMAL);
    }
}
