package app.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.ProgressDialog
import com.bradarex.albamowner.R

/**
 * - 상태바 아이콘 색 처리 스타일 적용
 * - 하위 액티비티 이동 애니메이션 적용
 * - 프로그래스 팝업 show/hide
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Created lazily so the dialog is built only on first show or hide, after the activity exists.
     */
    private val mBaseProgressBar: ProgressDialog by lazy { ProgressDialog(this) }

    val mCurrentPage: String = this::class.java.simpleName

    //화면 전환시 애니메이션
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Must run right after super.startActivity so the slide-in replaces the default
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
    }

    override fun finish() {
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden before finishing so it does not linger over the previous screen.
        if (imm.isAcceptingText) {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,0);
        }
        super.finish()
        // Called after super.finish so the slide-out animation applies to this closing activity.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //상태바 아이콘 및 색깔
        with(window) {
            // Assigning the flag replaces any other systemUiVisibility flags; light icons suit the
            // white bar set next.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = Color.WHITE
        }
    }

    /**
     * 커스텀 프로그레스바를 보여줍니다.
     * !!사용법!! - 프로그레스바를 보이고 작업하려면 아래
     * showProgressBar()
     * 백그라운드 작업
     * //내부에서 UI쓰레드 handler
     * 백그라운드 작업 끝
     * hideProgressBar()
     */
    fun showProgressBar() {
        mBaseProgressBar.showMessage()
    }

    /**
     * 텍스트와 함께 커스텀 프로그레스바를 보여줍니다.
     *
     * @param text        프로그레스바와 함께 표시할 텍스트내용
     *
     */
    fun showProgressBar(text: String) {
        mBaseProgressBar.showMessage(text)
    }

    /**
     * 프로그레스바를 숨기고 멈춥니다.
     * showProgressBar();
     * 컨텐츠
     * hideProgressBar();
     */
    fun hideProgressBar() {
        mBaseProgressBar.dismiss()
    }


}
