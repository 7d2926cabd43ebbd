package com.telderix.cobranded.model.packagedescription;

import com.google.gson.a.c_2;

import java.io.Serializable;

public class PtTrainer implements Serializable {
    @c_2(a = "id")
    public String mPtTrainerId;

    @c_2(a = "name")
    public String mPtTrainerName;

    @c_2(a = "imageUrl")
    public String mPtTrainerImageUrl;
}
