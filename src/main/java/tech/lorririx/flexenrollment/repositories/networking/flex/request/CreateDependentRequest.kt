/*
 * JSON body for createDependent's POST. It carries every CreatePersonalPlanRequest field plus the
 * dependent's name, birth date and plan_dependent_id.
 */
package tech.lorririx.flexenrollment.repositories.networking.flex.request

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null Strings, so every key is always sent; the birthdate property goes out as
 * birth_date.
 */
data class CreateDependentRequest(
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
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("birth_date")
    val birthdate: String,
    @SerializedName("plan_dependent_id")
    val planDependentId: String
)
