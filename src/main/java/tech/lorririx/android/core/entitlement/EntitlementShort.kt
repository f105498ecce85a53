/*
 * Reduced Gson model of an entitlement that carries only names, IDs, enrolled amount, tax and
 * points. EntitlementsSummary uses it for its add, deduct and none lists.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class EntitlementShort(
    @SerializedName("benefit_id") private var benefitId: String?,
    @SerializedName("benefit_name") var benefitName: String?,
    @SerializedName("converted_points") var convertedPoints: ConvertedPoints?,
    @SerializedName("enrolled_amount") var enrolledAmount: Float?,
    @SerializedName("enrolled_text") var enrolledText: String?,
    @SerializedName("entitlement_id") var entitlementId: String?,
    @SerializedName("tax") private var tax: Int,
    @SerializedName("usable_points") private var usablePoints: Float?
) {
    // Not serialized and not part of equality
    var displayName: String? = null
}
