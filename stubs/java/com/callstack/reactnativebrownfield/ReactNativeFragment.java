// Stand-in for react-native-brownfield's ReactNativeFragment: it hosts a React Native screen, and
// React Native's engine can't run on the JVM and the JS app is not part of this project. The
// fragment shows the placeholder ReactRootView for its component and passes host events to the
// shared ReactInstanceManager.
package com.callstack.reactnativebrownfield;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class ReactNativeFragment extends Fragment implements DefaultHardwareBackBtnHandler {
    private static final String ARG_MODULE_NAME = "arg_module_name";
    private static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";

    private ReactRootView reactRootView;

    public static ReactNativeFragment createReactNativeFragment(String moduleName, Bundle initialProps) {
        ReactNativeFragment fragment = new ReactNativeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MODULE_NAME, moduleName);
        args.putBundle(ARG_LAUNCH_OPTIONS, initialProps);
        fragment.setArguments(args);
        return fragment;
    }

    private ReactInstanceManager getReactInstanceManager() {
        return ReactNativeBrownfield.shared.getReactNativeHost().getReactInstanceManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        reactRootView = new ReactRootView(requireContext());
        reactRootView.startReactApplication(getReactInstanceManager(),
                args.getString(ARG_MODULE_NAME), args.getBundle(ARG_LAUNCH_OPTIONS));
        return reactRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = requireActivity();
        getReactInstanceManager().onHostResume(activity,
                activity instanceof DefaultHardwareBackBtnHandler ? (DefaultHardwareBackBtnHandler) activity : this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getReactInstanceManager().onHostPause(requireActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
    }

    /**
     * When JS has asked to pop to native the press goes straight to the handler; otherwise it goes
     * to JS first, which hands it to the resumed activity's handler when it leaves it alone.
     */
    public void onBackPressed(DefaultHardwareBackBtnHandler backBtnHandler) {
        if (ReactNativeBrownfieldModule.shouldPopToNative) {
            backBtnHandler.invokeDefaultOnBackPressed();
        } else {
            getReactInstanceManager().onBackPressed();
        }
    }

    /** Keys go to the developer menu only, which this host does not have. */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Always false, even with developer support on; the library's fragment then shows the
        // developer menu on the menu key and reloads on a double R.
        return false;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
