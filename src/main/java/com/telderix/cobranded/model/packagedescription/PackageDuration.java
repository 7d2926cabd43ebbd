package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;

public class PackageDuration implements Serializable {

    @c_2(a = "value")
    public int mValue;

    @c_2(a = "unit")
    public String mUnit;
}
