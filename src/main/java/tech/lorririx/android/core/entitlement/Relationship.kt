/*
 * Gson model of a plan dependent's name and ID, both declared non-null.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

data class Relationship(
    @SerializedName("plan_dependent_name") val name: String,
    @SerializedName("plan_dependent_id") val id: String
)
