/*
 * A text view that applies the bundled Montserrat light asset from every constructor. Below API 21
 * the style is always NORMAL. From API 21 on, a BOLD typeface keeps BOLD, and any other style,
 * such as italic, becomes NORMAL.
 */
package com.draritor.polygel.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

public class TextViewLight extends androidx.appcompat.widget.AppCompatTextView {


   public TextViewLight(Context context) {
      super(context);
      setLightFont();
   }

   public TextViewLight(Context context, AttributeSet attrs) {
      super(context, attrs);
      setLightFont();
   }

   public TextViewLight(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      setLightFont();
   }

   public void setLightFont() {

      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
         setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Montserrat-Light.ttf"), Typeface.NORMAL);
      else {
         // The style is read from the typeface already set by the superclass constructor, for
         // example from XML attributes.
         int style = getTypeface().getStyle();
         if (style == Typeface.BOLD)
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Montserrat-Light.ttf"), style);
         else
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Montserrat-Light.ttf"), Typeface.NORMAL);

      }
   }
}
