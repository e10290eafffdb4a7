/*
 * Shows notice postings in a RecyclerView. onCreateViewHolder inflates one form layout per row,
 * and bind fills it with an icon chosen by source type, the contents, a formatted creation time
 * and a badge. New data comes in through updatePostings, which diffs the old and new lists with
 * PostingDiffCallback and sends DiffUtil's item-level change notifications instead of redrawing
 * the whole list.
 */
package notice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseNoticeData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.Logger

internal class NoticeAdapter(private val context: Context)
    : RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder>() {
    private var postings : ArrayList<ResponseNoticeData.Postings> = arrayListOf()

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        holder.bind(postings[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val formView = LayoutInflater.from(parent.context).inflate(R.layout.view_notice_form, parent, false)
        val contx = parent.context
        return NoticeViewHolder(contx,formView)
    }

    fun updatePostings(newPostings: ArrayList<ResponseNoticeData.Postings>) {
        // The diff is calculated before the list is cleared, because the callback reads the old
        // items by position from this same list object.
        val postingDiffCallback = PostingDiffCallback(postings, newPostings)
        val diffResult = DiffUtil.calculateDiff(postingDiffCallback)

        postings.clear()
        postings.addAll(newPostings)

        // Notifications are dispatched only after the list holds the new items, so rebinds
        // triggered by them read the new data.
        diffResult.dispatchUpdatesTo(this)
        // From here on the adapter reads from the caller's list object rather than from its own
        // list.
        postings = newPostings

        Logger.debug("postings "+newPostings.toString())
    }

    override fun getItemCount(): Int = postings.size

    class NoticeViewHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val profileImage : ImageView = itemView.findViewById(R.id.iv_profile)
        private val contentsText : TextView = itemView.findViewById(R.id.tv_contents)
        private val createdAtText : TextView = itemView.findViewById(R.id.tv_create_at_date)
        private val badgeText : TextView = itemView.findViewById(R.id.tv_notice_badge)

        fun bind(item : ResponseNoticeData.Postings) {
            // Date takes epoch milliseconds, and a null createdAt becomes 0, which still formats
            // as a time rather than failing.
            val timeStamp = item.createdAt?.toLong() ?: 0L
            val date = Date(timeStamp)
            // Month, day and a 24-hour time with Korean labels and no year.
            val simpleDateFormat = SimpleDateFormat("MM월 dd일 HH:mm", Locale.getDefault())
            val formattedDate = simpleDateFormat.format(date)

            // Source type 1 and 3 each get their own drawable; any other value, including null,
            // gets the payday icon.
            if (item.sourceType == 1) {
                profileImage.setImageResource(R.drawable.newploy_logo)
            } else if (item.sourceType == 3) {
                profileImage.setImageResource(R.drawable.item_expense)
            } else {
                profileImage.setImageResource(R.drawable.ic_payday)
            }
            contentsText.text = item.contents
            createdAtText.text = formattedDate
            // The badge shows only when isRead is a positive number; null, zero or a negative
            // value hides it.
            if (item.isRead != null && item.isRead > 0) {
                badgeText.visibility = View.VISIBLE
            } else badgeText.visibility = View.GONE
        }
    }
}
