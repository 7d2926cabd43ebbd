// Stand-in for Google Fit's DataType: the two kinds of data the app reads.
package com.google.android.gms.fitness.data;

public final class DataType {

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");
    public static final DataType TYPE_SLEEP_SEGMENT = new DataType("com.google.sleep.segment");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
