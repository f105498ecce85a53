/*
 * Gson model of one wallet category, with a public name and private allocation and wallet_pid.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class EntitlementWalletCategory(
    @SerializedName("allocation") private var allocation: Float,
    @SerializedName("name") var name: String?,
    @SerializedName("wallet_pid") private var walletPid: String?
)
