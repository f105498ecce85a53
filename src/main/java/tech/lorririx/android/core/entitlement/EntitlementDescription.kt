/*
 * Gson model pairing enrollment and traditional description texts; only enrollment is public.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class EntitlementDescription(
    @SerializedName("enrollment") var enrollment: String?,
    @SerializedName("traditional") private var traditional: String?
)
