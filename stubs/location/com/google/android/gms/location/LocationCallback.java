/*
 * Stand-in for Google Play services' fused location (play-services-location), which can't answer
 * here: the calls the app makes, fed from Android's LocationManager.
 */
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
