package app.databinding

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroBindingTest {
    @Test
    fun inflatesTheIntroLayoutAndFindsEveryView() {
        val binding = IntroBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()))
        assertEquals("Sign up", binding.btnSignUp.text.toString())
        assertEquals(binding.rlLogin, binding.root.findViewById(com.bradarex.albamowner.R.id.rl_login))
    }
}
