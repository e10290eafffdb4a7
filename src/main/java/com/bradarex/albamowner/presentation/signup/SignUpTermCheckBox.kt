/*
 * Shows one sign-up term as a checkable row with a check icon and a title, read from two XML
 * attributes: the title text and an optional terms key or URL. When a key or URL is given, the
 * title is underlined and a tap on the title area opens TermsDialog, either with built-in terms
 * for three known keys or with the value loaded as a URL. The Checkable state only switches the
 * icon and title color; nothing outside is notified.
 */
package com.bradarex.albamowner.presentation.signup

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.attrids.AttrIdTable
import app.dialogs.TermsDialog
import com.bradarex.albamowner.R

/**
 * 이용약관 체크박스
 */
class SignUpTermCheckBox(context: Context, attrs: AttributeSet) : RelativeLayout(
        context, attrs), Checkable {
    /**
     * Starts unchecked, which matches the unchecked title color set in init; the icon comes from
     * the layout until setChecked is first called.
     */
    private var checked: Boolean = false
    private lateinit var termsDialog: TermsDialog

    private lateinit var container: View

    private lateinit var titleView: TextView
    private lateinit var checkIcon: ImageView
    private lateinit var urlLayout: LinearLayout

    init {
        init(context, attrs)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Attributes are read with no default style attribute or style resource, so only the XML
        // values apply.
        val arr: TypedArray = context.obtainStyledAttributes(attrs, AttrIdTable.signUpTermCheckBoxAttrs, defStyleAttr, 0)
        setTypeArray(arr)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        termsDialog = TermsDialog(context)
        val view: View = inflater.inflate(R.layout.view_sign_up_terms_checkbox, null, false)
        addView(view)

        container = view
        titleView = view.findViewById(R.id.tv_terms_title)
        checkIcon = view.findViewById(R.id.iv_terms_check_icon)
        // This searches from this layout, which already holds the inflated view, so addView must
        // come first.
        urlLayout = findViewById(R.id.ll_terms_title_for_url)

        titleView.setTextColor(Color.parseColor("#7c96b1"))

        // Run last because setTypeArray writes to titleView and urlLayout, which must already be
        // bound.
        readAttributes(attrs, 0)
    }

    private fun openTermsDialog(url: String, termItem: SignUpTermCheckBox, view: View?) {
        if(url in listOf("terms_marketing_agree", "required_3", "terms_advertise_agree"))
            termItem.termsDialog.showTerms(url)
        else
            termItem.termsDialog.showUrl(url)
    }

    private fun setTypeArray(arr: TypedArray) {
        // Index 0 is the title and index 1 the terms key or URL, in the order of
        // AttrIdTable.signUpTermCheckBoxAttrs; the TypedArray is not recycled here.
        val text = arr.getString(0)
        titleView.text = text
        val url = arr.getString(1)
        // With no second attribute the title stays plain and the row has no click action.
        if (!url.isNullOrEmpty()) {
            titleView.paintFlags = titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            urlLayout.setOnClickListener {
                openTermsDialog(url, this, it)
            }
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * The visuals are updated first and then the flag is stored; no listener is called.
     */
    override fun setChecked(checked: Boolean) {
        if (checked) {
            checkIcon.setImageResource(R.drawable.ic_checked)
            titleView.setTextColor(Color.parseColor("#171e26"))
        } else {
            checkIcon.setImageResource(R.drawable.ic_unchecked)
            titleView.setTextColor(Color.parseColor("#7c96b1"))
        }
        this.checked = checked
    }

    override fun toggle() {
        // Assigning isChecked goes through setChecked, so a toggle also updates the icon and title
        // color.
        this.isChecked = !checked
    }
}
