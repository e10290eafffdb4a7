/*
 * Supplies the fragment_view_authority layout as this fragment's view, with no binding and no
 * state kept.
 */
package app.authority

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bradarex.albamowner.R

class ViewAuthorityFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the container to the fragment machinery.
        return inflater.inflate(R.layout.fragment_view_authority, container, false)
    }
}
