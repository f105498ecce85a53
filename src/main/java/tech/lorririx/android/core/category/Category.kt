/*
 * Models a category tree node that Gson fills from JSON and Realm stores, with subcategories
 * nested as a list of the same class.
 */
package tech.lorririx.android.core.category

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Category : RealmObject {

    /**
     * Realm primary key, so each stored category needs a distinct id.
     */
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("parent_id")
    var parentId: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("is_active")
    private var isActive: Boolean? = null

    @SerializedName("position")
    private var position: Int? = null

    @SerializedName("level")
    var level: Int = 0

    @SerializedName("product_count")
    private var productCount: Int? = null

    /**
     * Holds this node's children as the same class, so the JSON tree maps to a recursive Realm
     * list.
     */
    @SerializedName("children_data")
    var childrenData: RealmList<Category>? = null

    @SerializedName("image")
    private var image: CategoryImage? = null

    /**
     * Realm needs a no-argument constructor to create instances.
     */
    constructor()
}
