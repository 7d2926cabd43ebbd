/*
 * A button that picks its typeface in the constructor from the font_type attribute, which it reads
 * through the BygTextView styleable. Each value maps to one Roboto asset under fonts/. When no
 * attributes are passed, the regular face is used.
 */
package com.telderix.cobranded.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.telderix.cobranded.R;

public class BygButton extends AppCompatButton{
    public BygButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }


    private void applyTypeface(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BygTextView);
            // If font_type is absent it reads as 0, so the regular face is used. Values outside 0
            // to 3 match no case and leave the typeface from the superclass in place.
            int type = a.getInteger(R.styleable.BygTextView_font_type, 0);
            switch (type) {
                case 0:
                    setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf"));
                    break;
                case 1:
                    setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_light.ttf"));
                    break;
                case 2:
                    setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_medium.ttf"));
                    break;
                case 3:
                    setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_bold.ttf"));
                    break;
            }

            // The TypedArray is recycled only after the last attribute read. The path without
            // attributes never obtains one, so it has nothing to recycle.
            a.recycle();
        } else {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf"));
        }
    }

}
