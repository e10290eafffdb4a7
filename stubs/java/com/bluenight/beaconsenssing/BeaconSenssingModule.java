// Stand-in for the beacon-sensing React Native module com.bluenight.beaconsenssing: a library that
// can't be had, and a React Native module (React Native's engine can't run on the JVM). The app
// only registers it; what JS asks of it is not part of this project.
package com.bluenight.beaconsenssing;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class BeaconSenssingModule extends ReactContextBaseJavaModule {
    public BeaconSenssingModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BeaconSenssing";
    }
}
