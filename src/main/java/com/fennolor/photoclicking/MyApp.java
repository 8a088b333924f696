/*
 * Starts the app's libraries once at process start: Firebase, the Facebook SDK with app event
 * logging, and Razorpay Checkout preloading.
 */
package com.fennolor.photoclicking;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.razorpay.Checkout;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseApp.initializeApp(this);
        FirebaseApp.initializeApp(getApplicationContext());
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Turns on automatic SDK initialization, then forces full initialization now instead of
        // waiting.
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        AppEventsLogger.activateApp(this);
        Checkout.preload(getApplicationContext());
    }
}
