/*
 * Realm-persisted status of a payment request, with code and display_name left null when absent.
 */
package tech.lorririx.android.core.user.wallet.request.payment

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class RequestStatus : RealmObject() {

    @SerializedName("code")
    var code: String? = null
    @SerializedName("display_name")
    var displayName: String? = null
}
