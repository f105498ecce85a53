package tech.lorririx.android.core.user.wallet.credit

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Validity period of a credit rule
 */
open class ValidityPeriod : RealmObject() {
    /**
     * Start date of the credit rule's validity
     */
    @SerializedName("start_date")
    var startDate: Long? = null

    /**
     * End date of the credit rule's validity
     */
    @SerializedName("end_date")
    var endDate: Long? = null

    /**
     * ID of the validity period
     */
    @SerializedName("id")
    var id: String? = null

    /**
     * Status of the credit rule's validity
     */
    @SerializedName("status")
    var status: PaymentStatus? = null
}
