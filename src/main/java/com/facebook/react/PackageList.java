package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;

import app.naver.NaverMapPackage;
import reactnative.config.ReactNativeConfigPackage;

/**
 * The packages of the React Native modules the app holds, which the React Native build lists here
 * from its autolinked modules: the Naver map view managers and react-native-config.
 * SecureReactPackage and BeaconPackage are added by MainApplication on top of this list.
 */
public class PackageList {

    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public PackageList(Application application) {
    }

    /**
     * A new list on every call, so a caller may add its own packages to it.
     */
    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(
                new NaverMapPackage(),
                new ReactNativeConfigPackage()
        ));
    }
}
