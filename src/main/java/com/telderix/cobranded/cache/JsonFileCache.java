package com.telderix.cobranded.cache;

import android.content.Context;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.utils.BinaryBooleanSerializer;
import com.telderix.cobranded.utils.IoUtils;
import com.telderix.cobranded.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Supports saving and fetching of objects to and from json files. Saves are synchronized and
 * overwrite the previous file
 */
public abstract class JsonFileCache {

    /**
     * Application is transient so that it is not serialized.
     */
    private transient BygApplication app = null;

    protected JsonFileCache(BygApplication app) {
        this.app = app;
    }

    /**
     * Returns production cache fileName
     */
    private String productionFileName() {
        return fileBaseName() + ".PRODUCTION";
    }

    private Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Boolean.class, new BinaryBooleanSerializer());
        gsonBuilder.registerTypeAdapter(boolean.class, new BinaryBooleanSerializer());
        return gsonBuilder.create();
    }

    /**
     * Loads an instance of the given class from a saved json file. Note: If saving failed, load may
     * return null
     */
    public <T> T load(Context context, Class<T> clazz) {
        long start = System.nanoTime();
        File file = new File(context.getFilesDir(), productionFileName());
        Logger.log(logTag(), "Loading from file:" + file);
        if (file.exists()) {
            try {
                FileReader reader = new FileReader(file);
                return createGson().fromJson(reader, clazz);
            } catch (Throwable e) {
                // Don't fail when can't load file
                Logger.log(logTag(), "Exception loading file", e);
            }
        }
        long end = System.nanoTime();

        Logger.log(logTag(),
                String.format("Time to load from file %.1fms", ((double) (end - start)) / 1000000d));
        return null;
    }

    /**
     * Schedules current instance of json file to be asynchronously saved in production cache file
     */
    public void saveAsync() {
        Observable.just(this)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<JsonFileCache>() {
                    @Override
                    public void call(JsonFileCache s) {
                        save(app);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log(logTag(), throwable);
                    }
                });
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public synchronized void save(Context context) {
        File file = new File(context.getFilesDir(), productionFileName());
        Logger.log(logTag(), "Saving to file:" + file);
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            writer.write(createGson().toJson(this));
        } catch (Throwable t) {
            Logger.log(logTag(), "Failed saving data", t);
        } finally {
            IoUtils.close(writer);
        }
    }

    protected abstract String logTag();

    protected abstract String fileBaseName();
}
