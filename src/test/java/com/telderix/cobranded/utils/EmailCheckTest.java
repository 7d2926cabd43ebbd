package com.telderix.cobranded.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The e-mail check that sign-up and the social account form run before going on (Android's e-mail pattern). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmailCheckTest {

    @Test
    public void acceptsOrdinaryAddresses() {
        assertTrue(DateUtils.isValidEmail("asha.rao@example.com"));
        assertTrue(DateUtils.isValidEmail("asha_rao+gym@mail.example.co.in"));
    }

    @Test
    public void rejectsWhatIsNoAddress() {
        assertFalse(DateUtils.isValidEmail(""));
        assertFalse(DateUtils.isValidEmail("asha"));
        assertFalse(DateUtils.isValidEmail("asha@"));
        assertFalse(DateUtils.isValidEmail("asha@example"));
        assertFalse(DateUtils.isValidEmail("@example.com"));
        assertFalse(DateUtils.isValidEmail("asha rao@example.com"));
    }
}
