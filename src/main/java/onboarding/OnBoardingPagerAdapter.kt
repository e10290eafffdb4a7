/*
 * Gives a ViewPager2 the four onboarding pages. It builds them once per adapter for indexes 0 to 3
 * and returns them by position.
 */
package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnBoardingPagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    private val fragments = arrayOf(
        OnBoardingPageFragment.newInstance(0),
        OnBoardingPageFragment.newInstance(1),
        OnBoardingPageFragment.newInstance(2),
        OnBoardingPageFragment.newInstance(3)
    )

    override fun getItemCount(): Int {
        // This count must match the size of the fragments array, or createFragment reads past its
        // end.
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
