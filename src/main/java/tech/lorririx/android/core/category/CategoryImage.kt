/*
 * Holds a category's image URL as a Realm object, read from the JSON key url.
 */
package tech.lorririx.android.core.category

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class CategoryImage : RealmObject {

    @SerializedName("url")
    private lateinit var url: String

    private constructor() : this("")

    private constructor(url: String) {
        this.url = url
    }
}
