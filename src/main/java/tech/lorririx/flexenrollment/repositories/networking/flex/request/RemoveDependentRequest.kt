/*
 * Body of removeDependent's DELETE. Unlike the create and update bodies, it names the target by
 * enrolled_plan_id and carries no entitlement or user id.
 */
package tech.lorririx.flexenrollment.repositories.networking.flex.request

import com.google.gson.annotations.SerializedName

data class RemoveDependentRequest(
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("enrollment_period_id")
    val enrollmentPeriodId: String,
    @SerializedName("enrolled_plan_id")
    val enrolledPlanId: String
)
