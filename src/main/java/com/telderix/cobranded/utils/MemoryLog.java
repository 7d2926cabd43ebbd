package com.telderix.cobranded.utils;

public final class MemoryLog {

    private static final long MB = 1024 * 1024;

    private MemoryLog() {
    }

    /** Logs how much heap the app uses, has free and may grow to. */
    public static void logMemoryUsage(String tag) {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        Logger.debug(tag, "Memory used: " + used / MB + " MB, free: " + runtime.freeMemory() / MB
                + " MB, total: " + runtime.totalMemory() / MB + " MB, max: " + runtime.maxMemory() / MB + " MB");
    }
}
