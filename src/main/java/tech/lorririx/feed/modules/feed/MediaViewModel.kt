/*
 * Maps a Media to its URL; the play button shows only for type "video", so a null type hides it.
 */
package tech.lorririx.feed.modules.feed

import android.view.View
import tech.lorririx.android.core.feed.Media

class MediaViewModel(item: Media) {
    val mediaUrl: String = item.fileUrl
    private val mediaType: String = item.mediaType ?: ""
    val playBtnVisibility by lazy {
        if (mediaType == "video") View.VISIBLE else View.GONE }
}
