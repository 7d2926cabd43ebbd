/*
 * serialize writes 1 for true and 0 for false. deserialize accepts JSON booleans, numbers and the
 * strings "1", "0", "true" and "false". Any other value, including objects and arrays, throws a
 * JsonParseException.
 */
package com.telderix.cobranded.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Booleans as the backend sends them: written as 1 / 0, read from 1 / 0, "1" / "0" or true / false.
 */
public class BinaryBooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean value, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(value ? 1 : 0);
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("Not a boolean: " + json);
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // Any non-zero number is true, so 2 or -1 read as true.
            return primitive.getAsInt() != 0;
        }
        // Strings are trimmed, and the words are compared case-insensitively: " 1 " and "TRUE" are
        // true, while "yes" or "01" throw.
        String text = primitive.getAsString().trim();
        if ("1".equals(text) || "true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("0".equals(text) || "false".equalsIgnoreCase(text)) {
            return false;
        }
        throw new JsonParseException("Not a boolean: " + json);
    }
}
