/*
 * One wallet category as parsed by Gson from the credit wallet reply, with the payment options
 * listed for it.
 */
package tech.lorririx.android.core.repositories.networking.networking.buycredits.response.wallet

import com.google.gson.annotations.SerializedName

/**
 * Only paymentOptions is public; the category fields are filled by Gson but cannot be read as
 * properties by other classes.
 */
data class CreditWalletResponse(
        @SerializedName("category_public_id") private var categoryPublicId: String? = null,
        @SerializedName("is_storm_credit") private var isStormCredit: Boolean? = null,
        @SerializedName("category_name") private var categoryName: String? = null,
        @SerializedName("category_id") private var categoryId: Int? = null,
        @SerializedName("payment_options") var paymentOptions: List<PaymentOptionsItem>? = null)
