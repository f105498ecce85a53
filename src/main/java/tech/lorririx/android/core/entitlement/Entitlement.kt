/*
 * Gson model of one entitlement read from JSON, with each property bound to a snake_case key
 * through @SerializedName. It nests ConvertedPoints, a CreditingDate list, EntitlementDescription,
 * PlanDetails, SourceDetails and an EntitlementWalletCategory list.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

/**
 * Data-class equality and hashCode cover every constructor property, private ones included. If a
 * key is absent, Gson leaves a non-null Float or Int at zero and a Boolean at false. Only
 * enrolledAmount, among the numbers, can be null.
 */
data class Entitlement(
    @SerializedName("benefit_id") private var benefitId: String?,
    @SerializedName("benefit_name") var benefitName: String?,
    @SerializedName("benefit_type") private var benefitType: String?,
    @SerializedName("computed_tax") var computedTax: Float,
    @SerializedName("converted_points") var convertedPoints: ConvertedPoints?,
    @SerializedName("created_at") private var createdAt: String?,
    @SerializedName("created_by") private var createdBy: String?,
    @SerializedName("crediting_details") var creditingDates: List<CreditingDate>?,
    @SerializedName("description") var description: EntitlementDescription?,
    @SerializedName("enrolled_amount") var enrolledAmount: Float?,
    @SerializedName("enrolled_text") var enrolledText: String?,
    @SerializedName("entitlement_id") var entitlementId: String?,
    @SerializedName("form_order") private var formOrder: Int,
    @SerializedName("plan_details") var planDetails: PlanDetails?,
    @SerializedName("shown_on_form") private var shownOnForm: Boolean,
    @SerializedName("source_details") var sourceDetails: SourceDetails?,
    @SerializedName("tax") var tax: Int,
    @SerializedName("updated_at") private var updatedAt: String?,
    @SerializedName("usable_points") private var usablePoints: Float,
    @SerializedName("wallet_categories") var walletCategories: List<EntitlementWalletCategory>?
)
