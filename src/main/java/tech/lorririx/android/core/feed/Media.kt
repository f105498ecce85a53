/*
 * Attachment of a feed item, read from JSON and stored in Realm under its id.
 */
package tech.lorririx.android.core.feed

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * id is the primary key. Unlike the other feed models, id, fileUrl and fileFormat are non-null
 * with defaults, so a missing key keeps the default rather than null.
 */
@Suppress("unused")
open class Media(
        @PrimaryKey
        @SerializedName("id")
        var id: String = "",
        @SerializedName("display_order_id")
        var displayOrder: Int = 0,
        @SerializedName("media_type")
        var mediaType: String? = null,
        @SerializedName("file_url")
        var fileUrl: String = "",
        @SerializedName("file_format")
        var fileFormat: String = "") : RealmObject()
