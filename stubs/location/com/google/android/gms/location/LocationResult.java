/*
 * Stand-in for Google Play services' fused location (play-services-location), which can't answer
 * here: the calls the app makes, fed from Android's LocationManager.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
