// Stand-in for Google Fit's HistoryClient: no sensors or Fit servers here, so a read answers today's totals for this device from
// the system properties fit.steps.today (steps) and fit.sleep.minutes.today (one sleep segment of that length); none set: no data.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HistoryClient {

    HistoryClient() {
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS), end = request.getEndTime(TimeUnit.MILLISECONDS);
        Map<DataType, DataSet> sets = new HashMap<>();
        for (DataType type : request.getDataTypes()) {
            DataSet set = new DataSet();
            if (type == DataType.TYPE_STEP_COUNT_DELTA && System.getProperty("fit.steps.today") != null) {
                set.add(new DataPoint(start, end, Integer.parseInt(System.getProperty("fit.steps.today"))));
            } else if (type == DataType.TYPE_SLEEP_SEGMENT && System.getProperty("fit.sleep.minutes.today") != null) {
                set.add(new DataPoint(end - TimeUnit.MINUTES.toMillis(Long.parseLong(System.getProperty("fit.sleep.minutes.today"))), end, 0));
            }
            sets.put(type, set);
        }
        return new Task<>(new DataReadResponse(sets));
    }
}
