/*
 * Turns one feed item into values ready for a list row. Missing fields become empty strings or
 * lists, and HTML content becomes styled text. Media is split into a gallery group and a
 * file-attachment group, and the gallery's size drives two visibility flags. Most values are lazy,
 * so each is worked out on first read and then kept.
 */
package tech.lorririx.feed.modules.feed

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import tech.lorririx.android.core.feed.FeedItem
import tech.lorririx.android.core.feed.Media
import tech.lorririx.android.core.utils.DateUtils

class FeedItemViewModel(item: FeedItem) {

    val avatarUrl = item.author?.avatarUrl

    val category = item.feedCategory?.name ?: ""

    val title = item.title ?: ""

    val feedContent: Spanned by lazy {
        val s = item.content ?: ""
        // API 24 and up take the mode flag; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(s)
        }
    }

    /**
     * With both names missing the result is a single space.
     */
    val authorName: String by lazy {
        (item.author?.firstName ?: "") + " " + (item.author?.lastName ?: "")
    }

    val datePostedOrEdited: String by lazy {
        var s = ""
        item.createdAt?.let { createdAt ->
            val updatedAt = item.updatedAt
            // An edit time equal to the creation time counts as not edited; with no createdAt the
            // result stays empty even if updatedAt is set.
            s = if (updatedAt != null && updatedAt != createdAt) {
                DateUtils.formatPostedOrEdited(updatedAt, true)
            } else {
                DateUtils.formatPostedTime(createdAt)
            }
        }
        s
    }

    val imageAndVideoList: List<Media> by lazy {
        item.media?.filter { it.mediaType == "image" || it.mediaType == "video" } ?: listOf()
    }

    val tabIndicatorVisibility: Int by lazy {
        // Shown only for two or more items: one image gives GONE, an image plus a video gives
        // VISIBLE.
        if (imageAndVideoList.size > 1) View.VISIBLE else View.GONE
    }

    val viewpagerLayoutVisibility: Int by lazy {
        if (imageAndVideoList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    val fileAttachmentsList: List<Media> by lazy {
        item.media?.filter { it.mediaType == "file" } ?: listOf()
    }

}
