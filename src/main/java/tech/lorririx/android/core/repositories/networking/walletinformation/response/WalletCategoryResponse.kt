/*
 * Holds one wallet category as the API returns it: its product, spending type, peer-to-peer limit,
 * credit rule, payment options and validity periods, each nullable and filled by Gson through the
 * serialized names. The private no-argument constructor means instances come from reflection-based
 * deserialization rather than from callers. equals, hashCode and toString are written by hand over
 * the same six fields in the same order, so two responses with equal content compare and hash
 * equal.
 */
package tech.lorririx.android.core.repositories.networking.walletinformation.response

import com.google.gson.annotations.SerializedName

import io.realm.RealmList

import tech.lorririx.android.core.user.wallet.credit.CreditRule
import tech.lorririx.android.core.user.wallet.credit.SpendingLimit
import tech.lorririx.android.core.user.wallet.credit.SpendingType
import tech.lorririx.android.core.user.wallet.credit.Product as StormProduct
import tech.lorririx.android.core.user.wallet.credit.ValidityPeriod
import tech.lorririx.android.core.user.wallet.credit.WalletView

class WalletCategoryResponse private constructor() {

    @SerializedName("storm_product")
    var stormProduct: StormProduct? = null

    @SerializedName("spending_type")
    var spendingType: SpendingType? = null

    @SerializedName("peer_to_peer")
    var peerToPeer: SpendingLimit? = null

    @SerializedName("category")
    var category: CreditRule? = null

    @SerializedName("payment_options")
    var paymentOptions: RealmList<WalletView>? = null

    @SerializedName("validity_periods")
    var validityPeriods: RealmList<ValidityPeriod>? = null

    override fun equals(other: Any?): Boolean {
        // Same instance short-cuts to true before any field is compared.
        if (this === other) {
            return true
        }
        if (other is WalletCategoryResponse) {
            // Kotlin == is null-safe and delegates to each field type's equals, so two unset
            // fields count as equal.
            return this.stormProduct == other.stormProduct &&
                    this.spendingType == other.spendingType &&
                    this.peerToPeer == other.peerToPeer &&
                    this.category == other.category &&
                    this.paymentOptions == other.paymentOptions &&
                    this.validityPeriods == other.validityPeriods
        }
        // null and any other type fall through to here.
        return false
    }

    override fun hashCode(): Int {
        // hashCode on a nullable receiver gives 0 for null, so unset fields add nothing and never
        // throw; with all six fields null the result is 0.
        var result = stormProduct.hashCode()
        // Folds each field in with the 31 multiplier in the order equals compares them; Int
        // overflow simply wraps.
        result = 31 * result + spendingType.hashCode()
        result = 31 * result + peerToPeer.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + paymentOptions.hashCode()
        result = 31 * result + validityPeriods.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletCategoryResponse(stormProduct=$stormProduct, " +
                "spendingType=$spendingType, peerToPeer=$peerToPeer, category=$category, " +
                "paymentOptions=$paymentOptions, validityPeriods=$validityPeriods)"
    }

}
