// Stand-in for Google Fit's DataPoint: a time span and its one integer value (steps; the sleep stage of a sleep segment).
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final long startMillis;
    private final long endMillis;
    private final int value;

    public DataPoint(long startMillis, long endMillis, int value) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.value = value;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public Value getValue(Field field) {
        return new Value(value);
    }
}
