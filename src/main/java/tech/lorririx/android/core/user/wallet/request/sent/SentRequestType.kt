/*
 * Realm object with the code and display_name of a sent request's type, either of which may be
 * null.
 */
package tech.lorririx.android.core.user.wallet.request.sent

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class SentRequestType : RealmObject() {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("display_name")
    var displayName: String? = null
}
