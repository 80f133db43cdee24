/*
 * Stand-in for the Crashlytics crash-reporting kit, which is not served: it reports nothing.
 */
package com.crashlytics.android;

/**
 * No members here, unlike the real kit class with its static log and logException methods.
 */
public final class Crashlytics {
}
