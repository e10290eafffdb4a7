/*
 * Checkable row that inflates a terms layout holding a check glyph, a title and an arrow glyph. It
 * takes the title and an optional link from styled attributes, and recolours the glyph and title
 * to show the checked state. A non-empty link makes the arrow open it with an ACTION_VIEW intent;
 * otherwise the arrow is hidden. The checked flag lives in a field and changes only through
 * setChecked, which toggle also goes through.
 */
package com.bradarex.albamowner.component

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import android.widget.TextView
import app.attrids.AttrIdTable
import com.bradarex.albamowner.R

class TermCheckBox(context: Context, attr : AttributeSet) : RelativeLayout(context, attr), Checkable {
    private val checkBoxText: TextView
    private val titleText: TextView
    private val arrowText: TextView

    init {
        // With no parent passed, the layout's root params are not applied; addView then gives the
        // view default params for this RelativeLayout.
        var li = LayoutInflater.from(context).inflate(R.layout.view_terms_checkbox, null, false)
        addView(li)

        checkBoxText = li.findViewById(R.id.tv_check_box)
        var str = Character.toChars(0xf1fd)
        checkBoxText.text = String(str)
        checkBoxText.setTextColor(Color.parseColor("#d9e0e8"))

        titleText = li.findViewById(R.id.tv_terms_title)
        titleText.setTextColor(Color.parseColor("#171e26"))

        arrowText = li.findViewById(R.id.tv_arrow_right)
        str = Character.toChars(0xf130)
        arrowText.text = String(str)

        // Runs after the three TextViews are found, because setTypeArray writes to titleText and
        // arrowText.
        initAttributes(attr, 0)
    }

    private fun initAttributes(attr: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(attr, AttrIdTable.termCheckBoxAttrs, defStyleAttr, 0)
        setTypeArray(array)
    }

    private fun setTypeArray(array: TypedArray) {
        titleText.text = array.getString(0)
        val linkUrlText = array.getString(1)
        // A null or empty link, for example an attribute left out of the XML, hides the arrow
        // instead.
        if (linkUrlText != null && linkUrlText.length != 0) {
            arrowText.setOnClickListener { view: View? ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrlText))
                context.startActivity(intent)
            }
        }
        else {
            arrowText.visibility = View.GONE
        }
    }

    private var checked: Boolean = false

    override fun isChecked() : Boolean {
        return this.checked
    }

    override fun setChecked(value: Boolean) {
        if (value)
        {
            checkBoxText.setTextColor(Color.parseColor("#007dff"))
            titleText.setTextColor(Color.parseColor("#171e26"))
        }
        else
        {
            checkBoxText.setTextColor(Color.parseColor("#d9e0e8"))
            titleText.setTextColor(Color.parseColor("#7c96b1"))
        }
        this.checked = value
    }

    override fun toggle() {
        // Goes through the isChecked property, so the colours are updated along with the flag.
        this.isChecked = !this.isChecked
    }
}
