/*
 * Realm object holding the code and display_name of a received request's type, each nullable.
 */
package tech.lorririx.android.core.user.wallet.request.received

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ReceivedRequestType : RealmObject() {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("display_name")
    var displayName: String? = null
}
