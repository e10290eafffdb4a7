// Stand-in for play-services-auth's GoogleSignIn: Google's sign-in service can't be had here (it
// needs Google Play services and the maker's OAuth client). The sign-in intent is answered by
// whoever handles it (a test or a person's run) with a result Intent whose extras carry the
// account: "id" (required), "idToken", "email", "displayName", "givenName", "familyName",
// "photoUrl", "serverAuthCode" (strings) and "grantedScopes" (string array). The account read from
// that result is kept in this app's own preferences until sign-out or revoke.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String PREFS = "google_sign_in_stand_in";
    private static final String[] FIELDS =
            {"id", "idToken", "email", "displayName", "givenName", "familyName", "photoUrl", "serverAuthCode"};

    /** The application the last client was made for; where accounts read from results are kept. */
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        appContext = context.getApplicationContext();
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        String[] granted = data.getStringArrayExtra("grantedScopes");
        if (granted != null) {
            for (String scope : granted) {
                scopes.add(new Scope(scope));
            }
        }
        String photoUrl = data.getStringExtra("photoUrl");
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("id"),
                data.getStringExtra("idToken"), data.getStringExtra("email"), data.getStringExtra("displayName"),
                data.getStringExtra("givenName"), data.getStringExtra("familyName"),
                photoUrl == null ? null : Uri.parse(photoUrl), data.getStringExtra("serverAuthCode"), scopes);
        // The account is saved for later silent sign-in only if getClient already ran in this
        // process; the real library keeps the last signed-in account without that step.
        if (appContext != null) {
            saveAccount(appContext, account);
        }
        return Tasks.forResult(account);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void saveAccount(Context context, GoogleSignInAccount account) {
        Set<String> scopes = new HashSet<>();
        for (Scope scope : account.getGrantedScopes()) {
            scopes.add(scope.getScopeUri());
        }
        String[] values = {account.getId(), account.getIdToken(), account.getEmail(), account.getDisplayName(),
                account.getGivenName(), account.getFamilyName(),
                account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString(), account.getServerAuthCode()};
        SharedPreferences.Editor editor = prefs(context).edit().clear();
        for (int i = 0; i < FIELDS.length; i++) {
            editor.putString(FIELDS[i], values[i]);
        }
        editor.putStringSet("grantedScopes", scopes).apply();
    }

    static GoogleSignInAccount loadAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("id", null);
        if (id == null) {
            return null;
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        for (String scope : prefs.getStringSet("grantedScopes", Collections.emptySet())) {
            scopes.add(new Scope(scope));
        }
        String photoUrl = prefs.getString("photoUrl", null);
        return new GoogleSignInAccount(id, prefs.getString("idToken", null), prefs.getString("email", null),
                prefs.getString("displayName", null), prefs.getString("givenName", null),
                prefs.getString("familyName", null), photoUrl == null ? null : Uri.parse(photoUrl),
                prefs.getString("serverAuthCode", null), scopes);
    }

    static void clearAccount(Context context) {
        prefs(context).edit().clear().apply();
    }
}
