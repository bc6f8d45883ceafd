package com.zenrevo.casttotv.miracast.smartview.castingapp;

/**
 * What a Gradle build would generate; this build is Maven, so it is written here.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zenrevo.casttotv.miracast.smartview.castingapp";
}
