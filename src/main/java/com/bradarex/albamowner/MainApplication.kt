/*
 * Sets up the process at start-up. It builds a React Native host from the autolinked packages plus
 * two extra packages, hands it to ReactNativeBrownfield, starts React Native and passes the
 * instance manager to a hook subclasses can override. It then silences Logger and initialises
 * networking, the default notification channel, OneSignal and Bugsnag. Firebase Analytics is only
 * created when firebaseAnalytics is first read.
 */
package com.bradarex.albamowner

import android.app.Application
import android.content.Context
import app.insurance.reason.AppInitializer
import app.beacon.BeaconPackage
import app.react.SecureReactPackage
import com.bugsnag.android.Bugsnag
import com.callstack.reactnativebrownfield.ReactNativeBrownfield
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import network.ServiceProvider
import payday.ApiServiceFactory
import app.network.ApiProvider
import notification.NotificationChannelHelper

open class MainApplication : Application(), ReactApplication {

    /**
     * The default lazy is synchronized, so getInstance runs once, on first access, from whichever
     * thread reads first.
     */
    private val analyticsLazy: Lazy<FirebaseAnalytics> = lazy { createFirebaseAnalytics(this) }
    val firebaseAnalytics: FirebaseAnalytics
        get() = analyticsLazy.value

    private fun createFirebaseAnalytics(application: MainApplication): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(application)
    }

    // 모든 로그 출력을 막는 어댑터
    internal class DenyingCallback : AndroidLogAdapter() {
        /**
         * Returns false for every priority and tag, so nothing logged through Logger is printed.
         */
        override fun isLoggable(priority: Int, tag: String?): Boolean {
            return false
        }
    }

    // 리액트 네이티브 시작시 실행되는 함수
    private fun startReactNative(initialized: Boolean) {
        Logger.d("react native start")
    }

    /**
     * Called once from onCreate, right after React Native starts. It does nothing unless a
     * subclass overrides it.
     */
    open fun onReactInstanceReady(context: Context, reactInstanceManager: ReactInstanceManager) {
        // 리액트 네이티브 관련 데이터 전달이 필요할 경우 여기서 구현
    }

    // 리액트 네이티브 호스트 설정
    private val reactNativeHost: ReactNativeHost =
        object : ReactNativeHost(this) {
            // With developer support off, the JS bundle is loaded from the app package rather than
            // from a development server.
            override fun getUseDeveloperSupport(): Boolean {
                return false
            }

            override fun getPackages(): List<ReactPackage> {
                // Starts from the autolinked packages and appends the two native packages this app
                // provides itself.
                val packages = PackageList(this).getPackages()

                packages.add(SecureReactPackage())
                packages.add(BeaconPackage())

                return packages
            }

            override fun getJSMainModuleName(): String {
                return "index"
            }




        }

    // 리액트 네이티브 호스트 반환 함수
    override fun getReactNativeHost(): ReactNativeHost {
        // Reads the host from ReactNativeBrownfield.shared, so it relies on
        // ReactNativeBrownfield.initialize having already run in onCreate.
        return ReactNativeBrownfield.shared.reactNativeHost
    }

     override fun onCreate() {
        super.onCreate()

        val packages = PackageList(this)
        val params: MutableMap<String, Any?> = HashMap()
        params["packages"] = packages.packages
        params["mainModuleName"] = "index"

        // 리액트 네이티브 초기화
        ReactNativeBrownfield.initialize(this, reactNativeHost)

        // 리액트 네이티브 시작
        ReactNativeBrownfield.shared.startReactNativeKotlin {
            startReactNative(it)
        }
        // 리액트 네이티브 시작하고 관련 정보 전달 함수(onReactInstanceReady)
        val rim = getReactNativeHost().reactInstanceManager
        onReactInstanceReady(this, rim)


       // From here on, Logger output is dropped.
       Logger.addLogAdapter(DenyingCallback())

        AppInitializer.init(this)
        ServiceProvider().initialize(this)
        ApiServiceFactory().init(this)
        ApiProvider().initRetrofit(this)
        NotificationChannelHelper.createDefaultChannel(this)

        // OneSignal gets the context before its app id is set.
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.one_signal_push_key))
        Bugsnag.start(this)

    }

}
