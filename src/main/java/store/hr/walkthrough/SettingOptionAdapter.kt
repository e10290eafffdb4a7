/*
 * Shows a list of text options as rows, each with a tinted check icon, and passes row taps to an
 * OptionSelectionListener. onCreateViewHolder gives each new OptionViewHolder the listener held at
 * that moment. bind fills in the text and resets the row to its unchecked look, and
 * updateCheckState is left for the listener to call. The checked state lives only in the row
 * views, never in the adapter's data.
 */
package store.hr.walkthrough

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R

class SettingOptionAdapter(
  private val mContext: Context,
  private var mDescriptionTextList: List<String>,
  private var itemClickListener: OptionSelectionListener? = null
) : RecyclerView.Adapter<SettingOptionAdapter.OptionViewHolder>() {

  override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
    holder.bind(item = mDescriptionTextList[position], position = position)
  }

  /**
   * Each holder keeps the listener it was created with, so setOnItemClickListener has to be called
   * before rows are created; rows made earlier keep the old listener or none.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(
    context = mContext, view = LayoutInflater.from(parent.context).inflate(R.layout.view_store_hr_setting_recyclerview_item, parent, false), listener = itemClickListener
  )

  fun setOnItemClickListener(listener: OptionSelectionListener) {
    itemClickListener = listener
  }

  override fun getItemCount() = mDescriptionTextList.size

  interface OptionSelectionListener {
    fun onItemClick(item: String, position: Int)
  }

  class OptionViewHolder(
    private val context: Context,
    view: View,
    private val listener: OptionSelectionListener?
  ) : RecyclerView.ViewHolder(view) {
    private val rootView = view
    private val checkBox: ImageView = view.findViewById(R.id.iv_check_box)
    private val descriptionView: TextView = view.findViewById(R.id.tv_description)

    /**
     * Changes the icon tint (#007dff on, #e3e8ee off) and the row background drawable together, so
     * the two always match.
     */
    fun updateCheckState(checked: Boolean) {
      (if (checked) {
        checkBox.setColorFilter(Color.parseColor("#007dff"), PorterDuff.Mode.SRC_IN)
        ContextCompat.getDrawable(context, R.drawable.button_default_check_on)
      } else {
        checkBox.setColorFilter(Color.parseColor("#e3e8ee"), PorterDuff.Mode.SRC_IN)
        ContextCompat.getDrawable(context, R.drawable.button_default_check_off)
      }).run {
        rootView.background = this
      }
    }

    /**
     * Every bind draws the row unchecked, so a recycled or rebound row loses any check it showed
     * before. The click hands back the position captured here.
     */
    fun bind(item: String, position: Int) {
      descriptionView.text = item
      rootView.setOnClickListener { listener?.onItemClick(item, position) }
      rootView.run {
        background = ContextCompat.getDrawable(context, R.drawable.button_default_check_off)
      }
      checkBox.setColorFilter(Color.parseColor("#e3e8ee"), PorterDuff.Mode.SRC_IN)
    }
  }
}
