/*
 * Keeps a process-wide static list of location observers. Registering ignores an observer already
 * present (compared by equals). Unregistering removes one match. Notifying calls each observer in
 * the order it registered.
 */
package com.ixdabex.moneygovernor.comment;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of location observers. LocationService notifies it with every fix.
 */
public class LocationSubject {

    /**
     * Static, so every registered observer stays referenced until it is unregistered.
     */
    private static final List<LocationObserver> observers = new ArrayList<>();

    public static void registerObserver(LocationObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void unregisterObserver(LocationObserver observer) {
        observers.remove(observer);
    }

    public static void notifyObserver(AMapLocation aMapLocation) {
        // Iterates over a copy, so an observer can unregister itself or register another during
        // the callback without a ConcurrentModificationException. Such changes take effect from
        // the next notification.
        for (LocationObserver observer : new ArrayList<>(observers)) {
            observer.onLocationChange(aMapLocation);
        }
    }
}
