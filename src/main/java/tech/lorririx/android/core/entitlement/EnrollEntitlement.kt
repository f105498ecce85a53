/*
 * Pairs an entitlement id with its value as the two required, private string fields of one JSON
 * object.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class EnrollEntitlement(@SerializedName("entitlement_id")
                             private val entitlementId: String,

                             @SerializedName("value")
                             private val value: String)
