/*
 * One payment option in a wallet reply, holding its id, code, name and a list of bank account
 * entries.
 */
package tech.lorririx.android.core.repositories.networking.networking.buycredits.response.wallet

import com.google.gson.annotations.SerializedName

/**
 * walletView is private, so other classes cannot read it as a property.
 */
data class PaymentOptionsItem(
        @SerializedName("wallet_view") private var walletView: String? = null,
        @SerializedName("code") var code: String? = null,
        @SerializedName("data") var data: List<DataItem>? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("id") var id: String? = null)
