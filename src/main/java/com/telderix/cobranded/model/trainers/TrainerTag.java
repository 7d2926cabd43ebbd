/*
 * Adds to GeneralTag only a toString that writes the tag as JSON via Gson.
 */
package com.telderix.cobranded.model.trainers;

import com.telderix.cobranded.model.base.GeneralTag;
import com.google.gson.Gson;

public class TrainerTag extends GeneralTag {

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
