/*
 * JSON body for enroll, holding only the request, enrollment period and user ids under their
 * snake_case keys.
 */
package tech.lorririx.flexenrollment.repositories.networking.flex.request

import com.google.gson.annotations.SerializedName

data class EnrollRequest(
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("enrollment_period_id")
    val enrollmentPeriodId: String,
    @SerializedName("user_id")
    val userId: String
)
