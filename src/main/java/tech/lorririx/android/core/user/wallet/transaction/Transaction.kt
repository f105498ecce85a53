package tech.lorririx.android.core.user.wallet.transaction

import com.google.gson.annotations.SerializedName

/**
 * A wallet transaction.
 */
class Transaction private constructor() {

    /** ID of the transaction */
    @SerializedName("id")
    var id: String? = null

    /** Type code of the transfer */
    @SerializedName("type_code")
    var typeCode: String? = null

    /** Type name of the transfer */
    @SerializedName("type_name")
    var typeName: String? = null

    /** Subtype of the transfer, if any */
    @SerializedName("subtype")
    var subtype: String? = null

    /** Amount of the transfer */
    @SerializedName("amount")
    var amount: Float? = null

    /** Description of the transfer */
    @SerializedName("description")
    var description: String? = null

    /** Status code of the transaction */
    @SerializedName("status_code")
    var statusCode: String? = null

    /** Status name of the transaction */
    @SerializedName("status_name")
    var statusName: String? = null

    /** Linked wallet of the transaction */
    @SerializedName("wallet")
    var wallet: WalletReference? = null

    /** Date at which the amount will be credited */
    @SerializedName("crediting_date")
    var creditingDate: Long? = null

    /** Reference ID of the transaction */
    @SerializedName("reference_id")
    var referenceId: String? = null

}
