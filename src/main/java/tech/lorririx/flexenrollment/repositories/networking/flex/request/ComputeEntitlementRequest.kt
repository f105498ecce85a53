/*
 * JSON body for both computeEntitlements and saveEntitlements. Each @SerializedName fixes the
 * snake_case key, so renaming a Kotlin property leaves the wire format unchanged.
 */
package tech.lorririx.flexenrollment.repositories.networking.flex.request

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.entitlement.EnrollEntitlement

data class ComputeEntitlementRequest(
    @SerializedName("enrollment_period_id")
    val enrollmentPeriodId: String,
    @SerializedName("entitlements")
    val entitlements: List<EnrollEntitlement>,
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("user_id")
    val userId: String
)
