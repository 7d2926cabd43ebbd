/*
 * Gson request body for one fitness measurement. Numeric body metrics and a timestamp sit at the
 * top level. Weight and height are nested objects, each pairing a unit string with a value carried
 * as a string.
 */
package com.telderix.cobranded.model.addfitnessdata;

import com.google.gson.annotations.SerializedName;

public class FitnessDataRequest {

    @SerializedName(value = "BMI")
    public double mBMI;

    @SerializedName(value = "bodyfat")
    public double mBodyFat;

    @SerializedName(value = "muscle")
    public double mMuscle;

    @SerializedName(value = "waist")
    public double mWaist;

    @SerializedName(value = "dateTime")
    public long mDateTime;

    public static class WeightData {
        @SerializedName(value = "unit")
        public String mUnit;

        @SerializedName(value = "value")
        public String mValue;
    }

    public static class HeightData {
        @SerializedName(value = "unit")
        public String mUnit;

        @SerializedName(value = "value")
        public String mValue;
    }

    /**
     * Gson omits the weight object from the JSON by default when this is left null.
     */
    @SerializedName(value = "weight")
    public WeightData mWeightData;

    @SerializedName(value = "height")
    public HeightData mHeighthData;
}
