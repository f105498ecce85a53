/*
 * JSON body for createPersonalPlan, which POSTs to the same path as createDependent but without
 * the dependent's name, birth date or plan_dependent_id.
 */
package tech.lorririx.flexenrollment.repositories.networking.flex.request

import com.google.gson.annotations.SerializedName

data class CreatePersonalPlanRequest(
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("enrollment_period_id")
    val enrollmentPeriodId: String,
    @SerializedName("entitlement_id")
    val entitlementId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("plan_option_id")
    val planOptionId: String
)
