/*
 * Registers one native module, BeaconSenssingModule, built from the given React context, with
 * React Native and supplies no view managers. Each call to createNativeModules returns a new
 * mutable list.
 */
package app.beacon

import com.bluenight.beaconsenssing.BeaconSenssingModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class BeaconPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        return mutableListOf<NativeModule>().apply {
            add(BeaconSenssingModule(reactContext))
        }
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
