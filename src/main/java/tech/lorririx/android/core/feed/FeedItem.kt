/*
 * Feed entry read from the server and stored in Realm. It links to its author, its category and a
 * list of media.
 */
package tech.lorririx.android.core.feed

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * itemId is the Realm primary key and must be unique among stored items. author, feedCategory and
 * media stay null when the JSON leaves them out, because the no-argument constructor sets those
 * defaults.
 */
open class FeedItem(
        @PrimaryKey
        @SerializedName("id")
        var itemId: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("updated_at")
        var updatedAt: Long? = null,
        @SerializedName("created_at")
        var createdAt: Long? = null,
        @SerializedName("author")
        var author: Author? = null,
        @SerializedName("media")
        var media: RealmList<Media>? = null,
        @SerializedName("feed_category")
        var feedCategory: FeedCategory? = null) : RealmObject()
