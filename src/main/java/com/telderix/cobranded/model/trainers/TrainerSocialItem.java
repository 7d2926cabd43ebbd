/*
 * Adds to GeneralSocialItem only a toString that writes the item as JSON via Gson.
 */
package com.telderix.cobranded.model.trainers;

import com.telderix.cobranded.model.base.GeneralSocialItem;
import com.google.gson.Gson;

public class TrainerSocialItem extends GeneralSocialItem {

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
