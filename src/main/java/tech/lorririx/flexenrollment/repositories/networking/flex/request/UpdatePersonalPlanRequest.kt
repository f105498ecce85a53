/*
 * JSON body for updatePersonalPlan's PUT: CreatePersonalPlanRequest's fields plus
 * enrolled_plan_id. It shares its path with updateDependent, and only its narrower set of fields
 * sets it apart.
 */
package tech.lorririx.flexenrollment.repositories.networking.flex.request

import com.google.gson.annotations.SerializedName

data class UpdatePersonalPlanRequest(
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("enrollment_period_id")
    val enrollmentPeriodId: String,
    @SerializedName("entitlement_id")
    val entitlementId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("plan_option_id")
    val planOptionId: String,
    @SerializedName("enrolled_plan_id")
    val enrolledPlanId: String
)
