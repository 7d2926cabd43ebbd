package com.telderix.cobranded.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** Booleans go to the backend and the cache file as 1 / 0 and are read back from 1 / 0 or true / false. */
public class BinaryBooleanSerializerTest {

    static class Flags {
        boolean active;
        Boolean isPt;
    }

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, new BinaryBooleanSerializer())
            .registerTypeAdapter(boolean.class, new BinaryBooleanSerializer())
            .create();

    @Test
    public void writesOneAndZero() {
        Flags flags = new Flags();
        flags.active = true;
        flags.isPt = false;
        assertEquals("{\"active\":1,\"isPt\":0}", gson.toJson(flags));
    }

    @Test
    public void readsNumbersStringsAndBooleans() {
        Flags fromNumbers = gson.fromJson("{\"active\":1,\"isPt\":0}", Flags.class);
        assertTrue(fromNumbers.active);
        assertFalse(fromNumbers.isPt);

        Flags fromBooleans = gson.fromJson("{\"active\":true,\"isPt\":\"1\"}", Flags.class);
        assertTrue(fromBooleans.active);
        assertTrue(fromBooleans.isPt);
    }
}
