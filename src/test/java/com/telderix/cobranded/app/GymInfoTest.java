/*
 * Checks the About Gym screen, the image gallery and 360° panorama viewer it opens, and the
 * training-video list reached from Home. Every test resets the backend and signs in the seeded
 * member. openAboutGym reaches About Gym through Home and waits for the centre's name, so later
 * checks see loaded data.
 */
package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.click;
import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.rowTexts;
import static com.telderix.cobranded.app.AppDriver.texts;
import static com.telderix.cobranded.app.AppDriver.waitForText;
import static com.telderix.cobranded.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.telderix.cobranded.activities.AboutGymActivity;
import com.telderix.cobranded.activities.GoogleVrImagesActivity;
import com.telderix.cobranded.activities.GymImagesActivity;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.VideoPlayListActivity;
import com.telderix.cobranded.ragefitnessgym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** J18-J21: About Gym, its gallery and 360° images, and the training videos. */
@RunWith(RobolectricTestRunner.class)
public class GymInfoTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.freshBackend();
        AppDriver.memberSession();
    }

    // ---------------------------------------------------------------- J18

    @Test
    public void aboutGymShowsTheCentre() {
        AboutGymActivity about = openAboutGym();

        // The texts are captured once here. The facilities are read again later because they are
        // awaited separately, while the contact checks reuse this snapshot.
        List<String> shown = texts(about);
        assertTrue(shown.contains("Koregaon Park, Pune"));
        assertTrue(shown.contains("A full floor of free weights, cardio and a studio for group classes."));
        // the weekdays first, from Monday, in the app's day numbering; then the weekend
        RecyclerView timings = about.findViewById(R.id.timing_recycler_view);
        waitUntil("the timings", () -> timings.getChildCount() > 0);
        // Seven rows, one for each day, with Monday in the first row.
        assertEquals(7, timings.getAdapter().getItemCount());
        assertEquals("Monday", rowTexts(timings, R.id.day).get(0));
        assertEquals("06:00 AM - 10:00 PM", rowTexts(timings, R.id.time).get(0));
        // the facilities tab names each facility
        waitForText(about, "Lockers");
        assertTrue(texts(about).contains("Showers"));
        // only the contacts meant for the app
        assertTrue(shown.contains("Front desk"));
        assertTrue(shown.contains("Manager"));
        assertFalse(shown.contains("Accounts"));
    }

    @Test
    public void aboutGymOpensForACentreThatListsNoEquipment() throws Exception {
        ((Map<?, JsonObject>) AppDriver.store("centres")).get(AppDriver.MEMBER_CENTRE).remove("equipmentTags");

        // The equipment tags are removed from the member centre's record in the backend store
        // before the screen opens, and the facilities must still load.
        AboutGymActivity about = openAboutGym();

        waitForText(about, "Lockers");
    }

    // ---------------------------------------------------------------- J19

    @Test
    public void aGalleryImageOpensFullScreenAtThatImage() {
        AboutGymActivity about = openAboutGym();
        RecyclerView gallery = about.findViewById(R.id.gallery_recycler_view);
        // The seeded gallery holds two images; tapping the second must open the pager on index 1,
        // the same zero-based position.
        waitUntil("the gallery", () -> gallery.getChildCount() == 2);

        gallery.getChildAt(1).performClick();
        GymImagesActivity images = follow(GymImagesActivity.class);

        ViewPager pager = images.findViewById(R.id.gym_images_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    // ---------------------------------------------------------------- J20

    @Test
    public void vrImagesShowThePanoramaAndAThumbnailLoadsAnother() {
        AboutGymActivity about = openAboutGym();
        click(about, R.id.google_vr_iw);
        GoogleVrImagesActivity vr = follow(GoogleVrImagesActivity.class);

        RecyclerView thumbnails = vr.findViewById(R.id.images_recycler_view);
        waitUntil("the thumbnails", () -> thumbnails.getChildCount() == 2);
        // The panorama's first child is read as an ImageView so that the image it shows can be
        // compared.
        ImageView panorama = (ImageView) ((VrPanoramaView) vr.findViewById(R.id.vr_panorama_view)).getChildAt(0);
        waitUntil("the first panorama", () -> panorama.getDrawable() != null);
        // The first drawable is kept for a reference comparison: a different drawable after the
        // thumbnail tap shows that another panorama was loaded.
        Drawable first = panorama.getDrawable();

        thumbnails.getChildAt(1).findViewById(R.id.gym_image_iw).performClick();
        waitUntil("the second panorama", () -> panorama.getDrawable() != first);
    }

    // ---------------------------------------------------------------- J21

    @Test
    public void trainingVideosAreListedAndATappedOneOpens() {
        // The videos are reached directly from Home, not through About Gym.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.see_training_video_iw);
        VideoPlayListActivity videos = follow(VideoPlayListActivity.class);

        RecyclerView list = videos.findViewById(R.id.video_list_rv);
        waitUntil("the videos", () -> list.getChildCount() == 3);
        assertEquals(List.of("Squat basics", "Ten-minute mobility", "Sun salutation"), rowTexts(list, R.id.video_name_tv));

        // Tapping the second row must start a VIEW intent for that video's link, as the recorded
        // next intent shows.
        list.getChildAt(1).performClick();
        Intent opened = AppDriver.nextScreen();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.youtube.com/watch?v=Mobility10m", opened.getDataString());
    }

    private static AboutGymActivity openAboutGym() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.about_gym_layout);
        AboutGymActivity about = follow(AboutGymActivity.class);
        waitForText(about, "Iron Peak Koregaon Park");
        return about;
    }
}
