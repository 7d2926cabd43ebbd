package com.telderix.cobranded.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.telderix.cobranded.model.packagedescription.PackageDescriptionResponse;
import com.telderix.cobranded.model.userapps.UserAppsResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/** Answers that the app hands on as Serializable extras or arguments, as Android writes them when it saves a screen. */
public class SerializableExtrasTest {

    @Test
    public void aPackageWhoseBatchListsInstructorsSurvivesSerialization() throws Exception {
        PackageDescriptionResponse response = new Gson().fromJson("{\"status\":true,\"package\":{\"id\":\"pkg-boot\",\"batch\":[{\"id\":\"b1\","
                + "\"variants\":[{\"id\":\"v-boot-a\",\"instructors\":[{\"id\":\"tr-anika\",\"name\":\"Anika Rao\"}]}]}]}}",
                PackageDescriptionResponse.class);

        PackageDescriptionResponse copy = roundTrip(response);

        assertEquals("Anika Rao", copy.mPackageDescription.mPackageDescriptionBatchList.get(0).mVariantsList.get(0)
                .mInstructorsList.get(0).mInstractorName);
    }

    @Test
    public void userAppsWithTheirConfigSurviveSerialization() throws Exception {
        UserAppsResponse response = new Gson().fromJson("{\"status\":true,\"apps\":[{\"key\":\"gym\",\"allowedCenters\":[\"ctr-1\"],"
                + "\"config\":{\"theme\":{\"primary\":\"#C62828\"}}}]}", UserAppsResponse.class);

        UserAppsResponse copy = roundTrip(response);

        assertEquals("gym", copy.mApps.get(0).mKey);
        assertEquals(response.mApps.get(0).mConfig, copy.mApps.get(0).mConfig);
    }

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }
}
