/*
 * Gson model of a summary response. It holds EntitlementShort items in add, deduct and none lists,
 * TotalComputedPoints for the add and deduct groups and overall, and FullTaxDetails.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class EntitlementsSummary(
    @SerializedName("add") var addEntitlements: List<EntitlementShort>?,
    @SerializedName("deduct") var deductEntitlements: List<EntitlementShort>?,
    @SerializedName("none") var noneEntitlements: List<EntitlementShort>?,
    @SerializedName("add_total") var addTotal: TotalComputedPoints?,
    @SerializedName("deduct_total") var deductTotal: TotalComputedPoints?,
    @SerializedName("overall_total") var overallTotal: TotalComputedPoints?,
    @SerializedName("full_tax_details") var fullTaxDetails: FullTaxDetails?
)
