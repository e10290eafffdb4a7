// Stand-in for React Native's com.facebook.react.ReactActivity: React Native's engine can't run on
// the JVM and the JS app is not part of this project. The activity attaches to the host's
// ReactInstanceManager, shows a placeholder where the main JS component would be (when it names
// one), and a back press that no JS code takes reaches invokeDefaultOnBackPressed().
package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * Only life-cycle calls and back presses reach the instance manager; React Native's ReactActivity
 * also passes activity results, new intents, key events and permission requests through its
 * delegate.
 */
public abstract class ReactActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {
    private ReactRootView reactRootView;

    /** The JS component this activity shows, or null when it places React views itself. */
    protected String getMainComponentName() {
        return null;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) getApplication()).getReactNativeHost();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mainComponentName = getMainComponentName();
        if (mainComponentName != null) {
            reactRootView = new ReactRootView(this);
            reactRootView.startReactApplication(getReactInstanceManager(), mainComponentName, getLaunchOptions());
            setContentView(reactRootView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getReactInstanceManager().onHostResume(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getReactInstanceManager().onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
        getReactInstanceManager().onHostDestroy(this);
    }

    @Override
    public void onBackPressed() {
        getReactInstanceManager().onBackPressed();
    }

    /** What a back press does when JS leaves it alone: the activity's own back handling. */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}
