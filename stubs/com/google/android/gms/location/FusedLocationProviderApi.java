// Stand-in for Google Play services' FusedLocationProviderApi (see LocationServices).
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Only three methods of the real interface are declared here.
 */
public interface FusedLocationProviderApi {

    Location getLastLocation(GoogleApiClient client);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                 LocationCallback callback, Looper looper);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationCallback callback);
}
