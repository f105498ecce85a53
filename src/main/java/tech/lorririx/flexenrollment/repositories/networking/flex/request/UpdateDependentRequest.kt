/*
 * JSON body for updateDependent's PUT. It has the same fields as CreateDependentRequest plus
 * enrolled_plan_id, which the create body lacks.
 */
package tech.lorririx.flexenrollment.repositories.networking.flex.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a required non-null String, so an update always sends the full dependent record
 * rather than only the changed fields.
 */
data class UpdateDependentRequest(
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
    val enrolledPlanId: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("birth_date")
    val birthdate: String,
    @SerializedName("plan_dependent_id")
    val planDependentId: String
)
