package com.bradarex.albamowner

import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest
import testsupport.logIn
import testsupport.newAccount

class SessionSmokeTest : AppTest() {
    @Test
    fun anOwnerWithAStoreLogsInToTheReactNativeHost() {
        val screen = logIn(newAccount())
        assertTrue(screen is ReactNativeFragmentActivity)
    }
}
