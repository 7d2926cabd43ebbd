// Stand-in for Google Play services' LocationServices: hands on to Android's LocationManager; the settings check succeeds when GPS or network is enabled.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LocationServices {

    public static final Api<?> API = new Api<Void>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocation();

    public static final SettingsApi SettingsApi = new Settings();

    /** Status codes of the settings check. */
    private static final int SUCCESS = 0;
    private static final int RESOLUTION_REQUIRED = 6;

    private LocationServices() {
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A result that is there already, handed to its callback as soon as one is set. */
    private static final class Done<R extends Result> extends PendingResult<R> {

        private final R result;

        Done(R result) {
            this.result = result;
        }

        @Override
        public void setResultCallback(ResultCallback<? super R> callback) {
            callback.onResult(result);
        }
    }

    private static final class FusedLocation implements FusedLocationProviderApi {

        private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = locationManager(client);
            Location best = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix of any provider wins regardless of accuracy, rather than a fused
                // estimate; null when no provider has one.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                            final LocationCallback callback, Looper looper) {
            removeLocationUpdates(client, callback);
            LocationListener listener = new LocationListener() {
                private boolean available;

                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
                    // Availability is reported only once, as true after the first fix; the real
                    // API also reports when location becomes unavailable.
                    if (!available) {
                        available = true;
                        callback.onLocationAvailability(new LocationAvailability(true));
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            listeners.put(callback, listener);
            LocationManager manager = locationManager(client);
            for (String provider : manager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue;
                }
                // Only the interval reaches the platform; the fastest interval and priority are
                // ignored, unlike the real API.
                manager.requestLocationUpdates(provider, request.interval, 0f, listener,
                        looper != null ? looper : Looper.myLooper());
            }
            return new Done<>(new Status(SUCCESS));
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationCallback callback) {
            LocationListener listener = listeners.remove(callback);
            if (listener != null) {
                locationManager(client).removeUpdates(listener);
            }
            return new Done<>(new Status(SUCCESS));
        }
    }

    private static final class Settings implements SettingsApi {

        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                           LocationSettingsRequest locationSettingsRequest) {
            LocationManager manager = locationManager(client);
            // The request's contents are not read, so any priority passes once GPS or network is
            // on.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return new Done<>(new LocationSettingsResult(new Status(SUCCESS)));
            }
            Context context = client.getContext();
            // The resolution opens the system location settings screen, not the real service's
            // in-app dialog.
            PendingIntent resolution = PendingIntent.getActivity(context, 0,
                    new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
            return new Done<>(new LocationSettingsResult(
                    new Status(RESOLUTION_REQUIRED, "Location is turned off", resolution)));
        }
    }
}
