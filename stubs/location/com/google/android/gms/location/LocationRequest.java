/*
 * Stand-in for Google Play services' fused location (play-services-location), which can't answer
 * here: the calls the app makes, fed from Android's LocationManager.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    private long fastestInterval = -1;
    private int priority;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** The shortest time between two fixes: the fastest interval when one is set, else the interval. */
    long getFastestInterval() {
        return fastestInterval >= 0 ? fastestInterval : interval;
    }

    int getPriority() {
        return priority;
    }
}
