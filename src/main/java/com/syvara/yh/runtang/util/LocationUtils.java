package com.syvara.yh.runtang.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

/**
 * 定位工具：the device's last known position, and the distance between two coordinates.
 */
public class LocationUtils {

    private static final double EARTH_RADIUS = 6378137.0;
    private static volatile LocationUtils instance;

    private final LocationManager locationManager;

    private LocationUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * The most recent last-known location over the enabled providers, or null when there is none
     * (the caller holds the location permission).
     */
    @SuppressLint("MissingPermission")
    public Location showLocation() {
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location location;
            try {
                location = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                continue;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Great-circle distance in metres between (lngA, latA) and (lngB, latB), in degrees.
     */
    public static double gps2m(double lngA, double latA, double lngB, double latB) {
        double radLatA = Math.toRadians(latA);
        double radLatB = Math.toRadians(latB);
        double a = radLatA - radLatB;
        double b = Math.toRadians(lngA) - Math.toRadians(lngB);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLatA) * Math.cos(radLatB) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }
}
