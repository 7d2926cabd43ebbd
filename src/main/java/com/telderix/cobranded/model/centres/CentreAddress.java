/*
 * Adds only a toString to GeneralAddress, printing the object with its inherited fields as Gson
 * JSON.
 */
package com.telderix.cobranded.model.centres;

import com.telderix.cobranded.model.base.GeneralAddress;
import com.google.gson.Gson;

public class CentreAddress extends GeneralAddress {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
