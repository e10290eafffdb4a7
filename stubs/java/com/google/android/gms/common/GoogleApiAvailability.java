// Stand-in for play-services-base's com.google.android.gms.common.GoogleApiAvailability: Google's
// sign-in service can't be had here, so the app's Google sign-in runs against the stand-in in
// com.google.android.gms.auth.api.signin, which is part of this app and so always available.
// play-services-basement (served) supplies the base class and ConnectionResult.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS here, as is the overload below, which ignores minApkVersion; Play
        // services checks the device and may report it missing.
        return ConnectionResult.SUCCESS;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }

    /** A dialog telling the user what is wrong, or null when the error is not one they can fix. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (!isUserResolvableError(errorCode)) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage(getErrorString(errorCode))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
