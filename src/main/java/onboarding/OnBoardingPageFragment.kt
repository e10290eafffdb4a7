/*
 * Shows one onboarding page. newInstance stores a page index in the fragment arguments, and
 * onCreateView reads it back to choose that slide's description text and the image Glide loads.
 * Indexes 0 to 3 each map to one slide; any other index leaves the inflated layout as it is. The
 * binding lives from onCreateView until onDestroy clears it.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.OnBoardingBinding3
import com.bumptech.glide.Glide
import com.bradarex.albamowner.R

class OnBoardingPageFragment : Fragment() {

    companion object {
        /**
         * The index travels in the arguments bundle rather than a constructor, so the framework
         * can recreate the fragment on the same page after a configuration change or process
         * death.
         */
        fun newInstance(index: Int) : OnBoardingPageFragment {
            val fragment = OnBoardingPageFragment()
            val args = Bundle()
            args.putInt("section_number", index)
            fragment.arguments = args
            return fragment
        }
    }

    // binding
    private var _binding: OnBoardingBinding3? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OnBoardingBinding3.inflate(inflater, container, false)

        // If there are no arguments, or the key is absent, the page index is 0.
        val index = arguments?.getInt("section_number") ?: 0
        when (index) {
            0 -> {
                binding.tvOnBoardingDescription.text = getString(R.string.app_feature_slide_title_1)
                Glide.with(this)
                    .load(R.drawable.on_boarding_img_1)
                    .into(binding.ivOnBoardingImage)
            }
            1 -> {
                binding.tvOnBoardingDescription.text = getString(R.string.app_feature_slide_title_2)
                Glide.with(this)
                    .load(R.drawable.on_boarding_img_2)
                    .into(binding.ivOnBoardingImage)
            }
            2 -> {
                binding.tvOnBoardingDescription.text = getString(R.string.app_feature_slide_title_3)
                Glide.with(this)
                    .load(R.drawable.on_boarding_img_3)
                    .into(binding.ivOnBoardingImage)
            }
            3 -> {
                binding.tvOnBoardingDescription.text = getString(R.string.app_feature_slide_title_4)
                Glide.with(this)
                    .load(R.drawable.on_boarding_img_4)
                    .into(binding.ivOnBoardingImage)
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
