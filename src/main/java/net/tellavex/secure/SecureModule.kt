/*
 * React Native module that lets JavaScript turn FLAG_SECURE on or off for the current activity's
 * window, which blocks screenshots and screen recording while set. Window changes are posted to
 * the UI thread, and nothing happens when there is no current activity.
 */
package net.tellavex.secure

import android.view.WindowManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class SecureModule(context: ReactApplicationContext)
  : ReactContextBaseJavaModule(context) {

  @ReactMethod
  fun activate() {
    currentActivity?.apply {
      runOnUiThread {
        window.setFlags(
          WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE
        )
      }
    }
  }

  @ReactMethod
  fun deactivate() {
    currentActivity?.apply {
      runOnUiThread {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
      }
    }
  }

  override fun getName(): String {
    return "SecureModule"
  }

}
