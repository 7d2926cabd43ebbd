/*
 * Holds one set of body measurements that Gson parses from JSON. Java serialization needs the type
 * of each non-transient field to be Serializable too, which is why Weight also implements it.
 */
package com.telderix.cobranded.model.healthdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HealthData implements Serializable {

    @SerializedName(value = "weight")
    public Weight mWeight;
    @SerializedName(value = "BMI")
    public String mBmi;
    @SerializedName(value = "bodyfat")
    public float mBodyFat;
    @SerializedName(value = "muscle")
    public float mMuscle;
    @SerializedName(value = "food")
    public String mFood;
    @SerializedName(value = "createdAt")
    public long mCreatedAt;

    public class Weight implements Serializable{

        @SerializedName(value = "value")
        public float mValue;
        @SerializedName(value = "unit")
        public String mUnit;
    }
}
