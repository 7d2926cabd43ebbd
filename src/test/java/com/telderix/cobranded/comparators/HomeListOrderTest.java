package com.telderix.cobranded.comparators;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.telderix.cobranded.model.gymvrimages.VrImageResponse;
import com.telderix.cobranded.model.offerbanner.OfferBannerResponse;
import com.telderix.cobranded.model.upcomingclasses.Classes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The order in which the home screen shows its offer banners and upcoming classes, and About Gym its 360° images. */
public class HomeListOrderTest {

    @Test
    public void offerBannersSortByNumericPriority() {
        OfferBannerResponse response = new Gson().fromJson("{\"status\":true,\"offerBanners\":["
                + "{\"id\":\"b10\",\"priority\":\"10\"},{\"id\":\"b2\",\"priority\":\"2\"},"
                + "{\"id\":\"b1\",\"priority\":\"1\"}]}", OfferBannerResponse.class);

        Collections.sort(response.mBannersList, new OfferBannerPriorityComparator());

        List<String> ids = new ArrayList<>();
        for (OfferBannerResponse.Banners banner : response.mBannersList) {
            ids.add(banner.mId);
        }
        assertEquals(Arrays.asList("b1", "b2", "b10"), ids);
    }

    @Test
    public void upcomingClassesSortEarliestFirst() {
        Classes[] classes = new Gson().fromJson("[{\"name\":\"Yoga\",\"start\":300},"
                + "{\"name\":\"Spin\",\"start\":100},{\"name\":\"Zumba\",\"start\":200}]", Classes[].class);
        List<Classes> list = new ArrayList<>(Arrays.asList(classes));

        Collections.sort(list, new UpcomingClassComparator());

        assertEquals("Spin", list.get(0).mName);
        assertEquals("Zumba", list.get(1).mName);
        assertEquals("Yoga", list.get(2).mName);
    }

    @Test
    public void vrImagesOfEqualPriorityKeepTheirOrder() {
        VrImageResponse.VrImage[] images = new Gson().fromJson("[{\"imageUrl\":\"lobby\",\"priority\":1},"
                + "{\"imageUrl\":\"floor\",\"priority\":1},{\"imageUrl\":\"pool\",\"priority\":0}]", VrImageResponse.VrImage[].class);
        List<VrImageResponse.VrImage> list = new ArrayList<>(Arrays.asList(images));

        Collections.sort(list, new VrImageComparator());

        assertEquals("pool", list.get(0).mImageUrl);
        assertEquals("lobby", list.get(1).mImageUrl);
        assertEquals("floor", list.get(2).mImageUrl);
    }
}
