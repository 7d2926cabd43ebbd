package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;

public class PackageDescriptionFitnessTags implements Serializable {
    @c_2(a = "id")
    public String mFitnessTagId;

    @c_2(a = "name")
    public String mFitnessTagName;
}
