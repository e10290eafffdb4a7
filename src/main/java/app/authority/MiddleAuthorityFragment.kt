/*
 * Inflates the MiddleAuthorityBinding view tree as this fragment's view and keeps the binding in a
 * field so later code can reach its views.
 */
package app.authority

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.MiddleAuthorityBinding

class MiddleAuthorityFragment : Fragment() {
    /**
     * This is set only in onCreateView, so reading it before then throws, as with any unset
     * lateinit property.
     */
    private lateinit var middleAuthorityBinding: MiddleAuthorityBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        middleAuthorityBinding = MiddleAuthorityBinding.inflate(inflater, container, false)
        return middleAuthorityBinding.root
    }
}
