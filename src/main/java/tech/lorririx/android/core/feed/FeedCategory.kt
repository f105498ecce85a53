/*
 * Feed category read from JSON and stored in Realm under its server id.
 */
package tech.lorririx.android.core.feed

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * categoryId is the Realm primary key, so it must be unique among stored categories.
 */
open class FeedCategory(
        @PrimaryKey
        @SerializedName("id")
        var categoryId: String? = null,
        @SerializedName("name")
        var name: String? = null) : RealmObject()
