/*
 * Inflates IntroBinding from the application context. It checks the sign-up button's text, and it
 * checks that the bound rlLogin field is the same view the root finds under the rl_login id.
 */
package app.databinding

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.AppTest

// An AppTest, so Retrofit finds the "Dalvik" platform even when this class runs first in the JVM.
class IntroBindingTest : AppTest() {
    @Test
    fun inflatesTheIntroLayoutAndFindsEveryView() {
        val binding = IntroBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()))
        assertEquals("Sign up", binding.btnSignUp.text.toString())
        assertEquals(binding.rlLogin, binding.root.findViewById(com.bradarex.albamowner.R.id.rl_login))
    }
}
