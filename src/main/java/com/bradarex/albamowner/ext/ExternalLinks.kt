package com.bradarex.albamowner.ext

import android.content.Context
import android.content.Intent
import android.net.Uri

object ExternalLinks {
    /** Opens the link in whatever app handles it, e.g. the store page of an update link. */
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
