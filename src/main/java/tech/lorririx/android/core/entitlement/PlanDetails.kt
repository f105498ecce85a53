/*
 * Gson model of the plan an entitlement belongs to: category and group names and IDs, a plan type
 * string, and the PlanOption list. The group fields and category ID are private.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class PlanDetails(
    @SerializedName("plan_category_name") var planCategoryName: String?,
    @SerializedName("plan_group_name") private var planGroupName: String?,
    @SerializedName("plan_category_id") private var planCategoryId: String?,
    @SerializedName("plan_options") var planOptions: List<PlanOption>?,
    @SerializedName("plan_group_id") private var planGroupId: String?,
    @SerializedName("plan_type") var planType: String?
)
