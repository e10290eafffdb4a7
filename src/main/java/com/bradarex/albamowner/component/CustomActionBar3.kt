/*
 * Provides a minimal action bar with a title and a blue back icon that calls onBackPressed on a
 * BaseActivity context. The title text and size come, by index, from the XML attribute array
 * during construction.
 */
package com.bradarex.albamowner.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.attrids.AttrIdTable
import app.base.BaseActivity
import com.bradarex.albamowner.R

class CustomActionBar3 @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var mTitle: TextView
    private lateinit var mNavBlueBackBtn: ImageView

    /**
     * The only handled id is the back icon. With a non-BaseActivity context, the safe cast makes
     * the tap do nothing.
     */
    private val clickListener = OnClickListener { view ->
        when (view.id) {
            R.id.iv_nav_blue_back_button -> {
                (context as? BaseActivity)?.onBackPressed()
            }
        }
    }

    /**
     * Views are inflated before the attributes are applied, since setTypeArray writes to mTitle.
     */
    init {
        initViews()
        readTypedArray(attrs, defStyleAttr)
    }

    // Read Attribute from CatudtomActionBar
    private fun readTypedArray(attrs: AttributeSet?, defStyleAttr: Int) {
        // Index 0 is the title and index 1 the text size, both positions in customActionBar3Attrs.
        val attrIdList = AttrIdTable.customActionBar3Attrs
        val typedArray = context.obtainStyledAttributes(attrs, attrIdList, defStyleAttr, 0)

        setTypeArray(typedArray)
    }

    private fun initViews() {
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        val view = inflater.inflate(R.layout.view_custom_actionbar3, this, false)
        addView(view)

        mTitle = view.findViewById(R.id.tv_title)

        mNavBlueBackBtn = view.findViewById(R.id.iv_nav_blue_back_button)
        mNavBlueBackBtn.setOnClickListener(clickListener)
    }

    private fun setTypeArray(typedArray: TypedArray) {
        // An unset title attribute yields null, which leaves the title empty.
        mTitle.text = typedArray.getString(0)
        // The size is in sp through the textSize setter. It defaults to 16 when absent, so a value
        // of 18 gives 18sp.
        val textSize = typedArray.getInt(1, 16)
        mTitle.textSize = textSize.toFloat()
        typedArray.recycle()
    }
}
