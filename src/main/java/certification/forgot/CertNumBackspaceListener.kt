package certification.forgot

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.bradarex.albamowner.R

/**
 * Handles backspace across the verification digit fields; nextView is the field that receives
 * focus when backspace is pressed on an empty one.
 */
class CertNumBackspaceListener(
    private val currentView: EditText,
    private val nextView: EditText?
) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            // 현재 뷰가 비어 있고, 첫 번째 뷰가 아닐 때만 동작
            if (keyCode == KeyEvent.KEYCODE_DEL && currentView.id != R.id.et_cert_num_1 && currentView.text.isEmpty()) {
                // With a null nextView the key is not consumed and falls through to return false.
                nextView?.let {
                    nextView.setText(null) // 이전 뷰의 내용을 지움
                    nextView.requestFocus() // 이전 뷰로 포커스 이동
                    nextView.backgroundTintList = null
                    return true // 이벤트를 처리했음을 표시
                }
            }
        }
        // Unhandled keys, key-up events and non-empty fields return false so the EditText
        // processes the key normally.
        return false
    }
}
