package tech.lorririx.android.core.user.wallet.credit

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Credit rule data structure
 */
open class CreditRule() : RealmObject() {
    /**
     * Status ID of the credit rule
     */
    @SerializedName("status_id")
    var statusId: Int? = null

    /**
     * ID of the spending type
     */
    @SerializedName("spending_type_id")
    var spendingTypeId: Int? = null

    /**
     * Spending type of the credit rule
     */
    @SerializedName("spending_type")
    var spendingType: SpendingType? = null

    /**
     * Human-readable name for the credit rule
     */
    @SerializedName("name")
    var name: String? = null

    /**
     * Human-readable description for the credit rule
     */
    @SerializedName("description")
    var description: String? = null

    /**
     * ID of the credit rule
     */
    @PrimaryKey
    @SerializedName("id")
    var id: String? = null

    /**
     * List of payment validity periods for the credit rule
     */
    @SerializedName("validity_periods")
    var validityPeriods: RealmList<ValidityPeriod>? = null

    /**
     * List of payment options
     */
    @SerializedName("payment_options")
    var paymentOptions: RealmList<WalletView>? = null

    /**
     * Number of the priority group
     */
    @SerializedName("priority_group_number")
    var priorityGroupNumber: Int? = null

    /**
     * Priority group of the credit rule
     */
    @SerializedName("priority_group")
    var priorityGroup: String? = null

    /**
     * Whether the credit rule can be combined with others
     */
    @SerializedName("is_combinable")
    var isCombinable: Boolean? = null

    /**
     * Whether the credit rule is the credit wallet
     */
    @SerializedName("is_storm_credit_wallet")
    var isCreditWallet: Boolean? = null

    /**
     * Whether the credit rule's credits carry over
     */
    @SerializedName("is_carry_over")
    var isCarryOver: Boolean? = null

    /**
     * Whether the credit rule's credits are peer to peer
     */
    @SerializedName("is_peer_to_peer")
    var isPeerToPeer: Boolean? = null

    /**
     * Peer-to-peer spending limits
     */
    @SerializedName("peer_to_peer")
    var peerToPeer: SpendingLimit? = null

    /**
     * Product of the credit rule
     */
    @SerializedName("storm_product")
    var product: Product? = null

    /**
     * Whether this is the wallet shown first
     */
    @SerializedName("is_default")
    var isDefault: Boolean? = null

    /**
     * Fills every field in one call. The parameter order differs from the property declaration
     * order, so positional callers must follow this list. Realm and Gson still rely on the
     * no-argument primary constructor, so keep it.
     */
    constructor(
        priorityGroupNumber: Int?,
        priorityGroup: String?,
        isCombinable: Boolean?,
        statusId: Int?,
        spendingTypeId: Int?,
        name: String?,
        description: String?,
        isCreditWallet: Boolean?,
        id: String?,
        isCarryOver: Boolean?,
        isPeerToPeer: Boolean?,
        peerToPeer: SpendingLimit?,
        product: Product?,
        validityPeriods: RealmList<ValidityPeriod>?,
        spendingType: SpendingType?,
        paymentOptions: RealmList<WalletView>?
    ) : this() {
        // The this. prefix is required because each parameter shadows the property of the same
        // name. Without it, the line would try to reassign a parameter and fail to compile.
        this.priorityGroupNumber = priorityGroupNumber
        this.priorityGroup = priorityGroup
        this.isCombinable = isCombinable
        this.statusId = statusId
        this.spendingTypeId = spendingTypeId
        this.name = name
        this.description = description
        // The JSON keys differ from the names here: isCreditWallet is read from
        // is_storm_credit_wallet, and product from storm_product.
        this.isCreditWallet = isCreditWallet
        this.id = id
        this.isCarryOver = isCarryOver
        this.isPeerToPeer = isPeerToPeer
        this.peerToPeer = peerToPeer
        this.product = product
        this.validityPeriods = validityPeriods
        this.spendingType = spendingType
        this.paymentOptions = paymentOptions
    }
}
