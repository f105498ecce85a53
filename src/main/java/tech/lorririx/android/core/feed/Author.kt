/*
 * Author name and avatar link, read from JSON by Gson and stored by Realm.
 */
package tech.lorririx.android.core.feed

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Because every parameter has a default, Kotlin generates the no-argument constructor that Realm
 * requires.
 */
open class Author(
        @SerializedName("first_name")
        var firstName: String? = null,
        @SerializedName("last_name")
        var lastName: String? = null,
        @SerializedName("avatar_url")
        var avatarUrl: String? = null) : RealmObject()
