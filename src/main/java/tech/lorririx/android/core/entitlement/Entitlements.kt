/*
 * Gson model grouping full Entitlement records into add, deduct and none lists, plus the
 * is_tax_behavior_total flag.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class Entitlements(
    @SerializedName("add") var addEntitlements: List<Entitlement>?,
    @SerializedName("deduct") var deductEntitlements: List<Entitlement>?,
    @SerializedName("none") var noneEntitlements: List<Entitlement>?,
    @SerializedName("is_tax_behavior_total") var isTaxBehaviorTotal: Boolean
)
