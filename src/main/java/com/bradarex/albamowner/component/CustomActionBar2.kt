/*
 * Provides a titled action bar whose left side shows either a blue back icon with back text or a
 * black close icon, plus an optional support icon. Four values are read, by index, from the XML
 * attribute array: title, close mode, support visibility and title size. A shared click listener
 * maps close to finish, both back views to onBackPressed, and support to opening
 * SupportWebActivity. setTitle can replace the XML title later.
 */
package com.bradarex.albamowner.component

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.attrids.AttrIdTable
import app.base.BaseActivity
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.supportweb.SupportWebActivity

class CustomActionBar2 @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var mTitle: TextView
    private lateinit var mNavBlackCloseBtn: ImageView
    private lateinit var mNavBlueBackBtn: ImageView
    private lateinit var mNavBlueBackText: TextView
    private lateinit var mSupportButton: ImageView

    /**
     * The close and back actions use a safe cast, so they do nothing when the context is not a
     * BaseActivity. The support action needs only a Context.
     */
    private val clickListener = OnClickListener { view ->
        when (view.id) {
            R.id.iv_nav_black_close_button -> {
                (context as? BaseActivity)?.finish()
            }
            R.id.iv_nav_blue_back_button -> {
                (context as? BaseActivity)?.onBackPressed()
            }
            R.id.tv_nav_back_blue -> {
                (context as? BaseActivity)?.onBackPressed()
            }
            R.id.iv_support_button -> {
                val intent = Intent(context, SupportWebActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    /**
     * initViews must come first, because setTypeArray writes to views that initViews assigns.
     */
    init {
        initViews()
        readTypedArray(attrs, defStyleAttr)
    }

    // Read Attribute from CatudtomActionBar
    private fun readTypedArray(attrs: AttributeSet?, defStyleAttr: Int) {
        // The indexes 0 to 3 used in setTypeArray are positions in customActionBar2Attrs, not attribute ids.
        val attrIdList = AttrIdTable.customActionBar2Attrs
        val typedArray = context.obtainStyledAttributes(attrs, attrIdList, defStyleAttr, 0)

        setTypeArray(typedArray)
    }

    private fun initViews() {
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        val view = inflater.inflate(R.layout.view_custom_actionbar2, this, false)
        addView(view)

        mTitle = view.findViewById(R.id.tv_title)

        mNavBlackCloseBtn = view.findViewById(R.id.iv_nav_black_close_button)
        mNavBlackCloseBtn.setOnClickListener(clickListener)

        mNavBlueBackBtn = view.findViewById(R.id.iv_nav_blue_back_button)
        mNavBlueBackBtn.setOnClickListener(clickListener)

        mNavBlueBackText = view.findViewById(R.id.tv_nav_back_blue)
        mNavBlueBackText.setOnClickListener(clickListener)

        mSupportButton = view.findViewById(R.id.iv_support_button)
        mSupportButton.setOnClickListener(clickListener)
    }

    private fun setTypeArray(typedArray: TypedArray) {
        // If the attribute is unset, getString returns null and the title shows as empty.
        mTitle.text = typedArray.getString(0)
        val showCloseButton = typedArray.getBoolean(1, false)
        val showSupportButton = typedArray.getBoolean(2, false)
        // The value is treated as sp by the TextView's textSize setter, so an unset attribute
        // gives 16sp and a value of 20 gives 20sp.
        val textSize = typedArray.getInt(3, 16)

        // Close mode hides both back views and shows the close icon, and the default mode does the
        // reverse. Both modes are never visible together.
        if (!showCloseButton) {
            mNavBlueBackBtn.visibility = VISIBLE
            mNavBlueBackText.visibility = VISIBLE
            mNavBlackCloseBtn.visibility = GONE
        } else {
            mNavBlueBackBtn.visibility = GONE
            mNavBlueBackText.visibility = GONE
            mNavBlackCloseBtn.visibility = VISIBLE
        }
        if (!showSupportButton) {
            mSupportButton.visibility = GONE
        } else {
            mSupportButton.visibility = VISIBLE
        }
        mTitle.textSize = textSize.toFloat()
        typedArray.recycle()
    }

    /**
     * Overwrites whatever title the XML attribute set during construction.
     */
    fun setTitle(thisTitle: String) {
        mTitle.text = thisTitle
    }
}
