/*
 * Tells DiffUtil how old and new notice lists differ, matching items by equality and contents by
 * postingsId.
 */
package notice

import androidx.recyclerview.widget.DiffUtil
import com.bradarex.albamowner.network.tellavex.data.response.ResponseNoticeData

class PostingDiffCallback(private val oldList: ArrayList<ResponseNoticeData.Postings>, private val newList: ArrayList<ResponseNoticeData.Postings>) : DiffUtil.Callback() {

    /**
     * Whether this compares fields or references depends on how Postings defines equality.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 내용이 있는 항목끼리만 postingsId로 비교
        val oldPosting = oldList[oldItemPosition]
        val newPosting = newList[newItemPosition]
        return if (oldPosting.contents != null && newPosting.contents != null) {
            val oldPostingList = oldPosting.postingsId
            val newPostingList = newPosting.postingsId
            oldPostingList == newPostingList
        } else {
            false
        }
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size
}
