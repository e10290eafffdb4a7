/*
 * Shows a list of user accounts as rows, each with a round profile image, a joined name and up to
 * two contact lines, and reports taps back to a listener supplied by the caller. The adapter
 * inflates one row layout per holder and gives the same listener to every holder. bind fills the
 * views from one user and sets the click handler again each time a row is reused.
 */
package com.bradarex.albamowner.presentation.selectaccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.insurance.reason.LanguageManager
import com.bumptech.glide.Glide
import com.bradarex.albamowner.R
import com.bradarex.albamowner.network.tellavex.data.response.ResponseFindAccountData
import java.net.URLDecoder

class AccountAdapter(
    private var users: List<ResponseFindAccountData.User>,
    private val listener: OnAccountClickListener
): RecyclerView.Adapter<AccountAdapter.AccountViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_select_account_recyclerview_item, parent, false
        )
        return AccountViewHolder(parent.context, view, listener)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(users[position], position)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    class AccountViewHolder(
        private val context: Context,
        itemView: View,
        private val listener: OnAccountClickListener
    ): RecyclerView.ViewHolder(itemView) {
        private val profileImage = itemView.findViewById<ImageView>(R.id.iv_profile)
        private val nameText = itemView.findViewById<TextView>(R.id.tv_account_name)
        private val phoneText = itemView.findViewById<TextView>(R.id.tv_account_text)
        private val emailText = itemView.findViewById<TextView>(R.id.tv_account_text2)

        fun bind(item: ResponseFindAccountData.User, position: Int) {
            // The first contact line falls back to the email when the phone is null or empty, so a
            // phone of "" with an email of "a@b" shows "a@b" here.
            val phoneText = if (item.phone?.isNotEmpty() == true) item.phone
                            else if (item.email?.isNotEmpty() == true) item.email
                            else ""
            // When the first line already holds the email, the second line is blanked so the
            // address is not shown twice. In the example above it becomes "".
            val emailText = if (phoneText == item.email) "" else item.email

            // URLDecoder turns percent-escapes and '+' back into characters, so any escaped
            // characters in profileImg are decoded before Glide loads the address.
            val url = URLDecoder.decode("https://img.photohost.example/unsafe/${item.profileImg}", "UTF-8")

            // The same drawable is shown while the image loads and when loading fails. circleCrop
            // makes the image round.
            Glide.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .circleCrop()
                .into(profileImage)
            nameText.text = LanguageManager.joinWords(item.firstName, item.lastName)
            this.phoneText.text = phoneText
            this.emailText.text = emailText

            // The handler is replaced on every bind, so the listener receives the item and adapter
            // position this holder was last bound to.
            itemView.setOnClickListener {
                listener.onItemClick(item, position)
            }
        }
    }

    interface OnAccountClickListener {
        fun onItemClick(item: ResponseFindAccountData.User, position: Int)
    }
}
