/*
 * Gson model of one plan option with a hierarchy rank, value and selected state.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class PlanOption(
    @SerializedName("hierarchy") var hierarchy: Int,
    @SerializedName(value = "name", alternate = ["plan_option_name"]) var name: String?,
    @SerializedName("plan_option_id") var planOptionId: String?,
    @SerializedName("value") var value: Float,
    @SerializedName("selected") var selected: Boolean,
    @SerializedName("enrolled_plan_id") var enrolledPlanId: String?
)
