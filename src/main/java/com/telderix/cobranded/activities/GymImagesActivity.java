/*
 * Shows gym photos full screen in a swipeable pager, opened at the position the caller requested.
 * The image list and the start position come from intent extras. Each time the window regains
 * focus, full-screen flags are applied again to hide the status and navigation bars.
 */
package com.telderix.cobranded.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.adapters.GalleryPagerAdapter;
import com.telderix.cobranded.customviews.ImageZoomCustomViewPager;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;

public class GymImagesActivity extends AppCompatActivity {

    @BindView(R.id.gym_images_view_pager)
    ImageZoomCustomViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_images);

        // bind must follow setContentView so the pager exists to be found.
        ButterKnife.bind(this);

        // A missing position defaults to 0, the first image.
        int pagerPosition = getIntent().getIntExtra("gym_image_position", 0);
        // A missing extra leaves the list null, and it is passed to the adapter as is.
        ArrayList gymImageList = (ArrayList) getIntent().getSerializableExtra("gym_image_list");
        GalleryPagerAdapter galleryPagerAdapter = new GalleryPagerAdapter(gymImageList, this);
        mViewPager.setAdapter(galleryPagerAdapter);
        mViewPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // System UI flags can be cleared while the window lacks focus, so they are set again
        // whenever focus returns.
        if (hasFocus) {
            // API 19 and up gets sticky immersive mode, where a swipe shows the bars briefly and
            // they hide again on their own. The layout flags let content draw behind the bars so
            // it does not shift.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // API 14 to 18 only hides the bars, which the system shows again at the next
                // touch; below 14 nothing changes.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }
}
