/*
 * Supplies images for Html text by returning a drawable at once and filling it in when Picasso
 * finishes loading the URL. The returned UrlDrawable is also the Picasso target, so the object
 * handed to the text is the one that receives the bitmap. When the bitmap arrives, setDrawable
 * sizes the wrapped and outer drawables and re-sets the text view's text so its layout is measured
 * again.
 */
package com.telderix.cobranded.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

@SuppressWarnings("deprecation")
public class HtmlImageGetter implements Html.ImageGetter {

    private Context context;
    private BygTextView textView;

    public HtmlImageGetter(BygTextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Starts with no inner drawable and empty bounds, so it draws nothing and takes no space
        // until the bitmap is loaded.
        UrlDrawable urlDrawable = new UrlDrawable();

        Picasso.with(context)
                .load(source)
                .placeholder(R.drawable.progress_icon)
                .into(urlDrawable);

        return urlDrawable;
    }

    private class UrlDrawable extends BitmapDrawable implements Target {

        protected Drawable drawable;

        @SuppressWarnings("deprecation")
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Wrapping with the context's resources lets the BitmapDrawable scale its intrinsic
            // size to the screen density.
            setDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }

        /**
         * On failure the inner drawable stays null and the bounds stay empty, so the image never
         * appears.
         */
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();

            // Both sets of bounds are needed: the inner one sizes what is drawn, the outer one is
            // what the text layout measures; a 300x200 bitmap gives (0, 0, 300, 200) on both.
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);

            // re-set the text so the view lays out again with the loaded image
            if (textView != null) {
                textView.setText(textView.getText());
            }
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
