/*
 * Registers SecureModule with React Native as the only native module and supplies no view
 * managers. A new SecureModule is built for the ReactApplicationContext passed to each
 * createNativeModules call.
 */
package app.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import net.tellavex.secure.SecureModule

class SecureReactPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val list = mutableListOf<NativeModule>()
        list.add(SecureModule(reactContext))
        return list
    }
}
