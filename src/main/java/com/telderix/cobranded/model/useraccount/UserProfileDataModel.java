/*
 * Plain holder of a checked flag with a nameTag and a name; no Gson mapping.
 */
package com.telderix.cobranded.model.useraccount;

public class UserProfileDataModel {
    public boolean isChecked;
    public String nameTag;
    public String name;
}
