/*
 * Drives entry of a four-field verification code, with one watcher per field. Once a field holds
 * exactly one character, it is tinted and its text is set to white. Focus then moves to the next
 * field, or, for the fourth field, the finish callback fires. Fields with any other id are left
 * untouched.
 */
package certification.forgot

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.bradarex.albamowner.R
import io.invertase.firebase.app.ReactNativeFirebaseApp

class CertNumTextWatcher(
    private val currentView: View,
    private val nextView: View?,
    private val callback: TextFinishCallback?
) : TextWatcher {

  override fun beforeTextChanged(arg0: CharSequence, i: Int, i1: Int, i2: Int) {
    // nothing
  }

  override fun onTextChanged(arg0: CharSequence, i: Int, i1: Int, i2: Int) {
    // nothing
  }

  override fun afterTextChanged(editable: Editable) {
    val text = editable.toString()

    // A deletion that empties a field gives length 0 and does nothing here. A second character
    // gives length 2, so the focus jump fires only on the first digit.
    when (currentView.id) {
      R.id.et_cert_num_1, R.id.et_cert_num_2, R.id.et_cert_num_3 -> {
        // 현재 뷰가 첫 번째, 두 번째, 또는 세 번째 뷰일 때
        if (text.length == 1) {
          if (currentView is EditText) {
            currentView.backgroundTintList = ContextCompat.getColorStateList(ReactNativeFirebaseApp.getApplicationContext(), R.color.newploy_base_color)
            currentView.setTextColor(Color.parseColor("#FFFFFF"))
          }
          nextView?.requestFocus() // 다음 뷰로 포커스 이동
        }
      }
      R.id.et_cert_num_4 -> {
        // 현재 뷰가 네 번째 뷰일 때만 콜백 실행
        if (text.length == 1) {
          if (currentView is EditText) {
            currentView.backgroundTintList = ContextCompat.getColorStateList(ReactNativeFirebaseApp.getApplicationContext(), R.color.newploy_base_color)
            currentView.setTextColor(Color.parseColor("#FFFFFF"))
          }
          callback?.onTextFinished()
        }
      }
    }
  }
}
