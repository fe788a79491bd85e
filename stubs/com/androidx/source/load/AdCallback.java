package com.androidx.source.load;

/** Stand-in for the ad SDK's callback: each event has an empty default. */
public interface AdCallback {
    default void onInitSuccess() {
    }

    default void onInitFailed(String message) {
    }

    default void onAdSuccess() {
    }

    default void onAdClose() {
    }
}
