/*
 * Describes one dependent enrolled under a plan, as Gson maps it from JSON: name, birth date, plan
 * option, converted points and plan links. Names, birth date, plan option and the plan and
 * dependent ids are public and mutable. The audit stamps, converted points and usable points are
 * private, so they surface only through the generated equals, hashCode, toString and copy.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

/**
 * convertedPoints is the one parameter without a default, so Kotlin callers must pass it
 * explicitly, even if only as null.
 */
data class Dependent(@SerializedName("first_name")
                     var firstName: String? = null,

                     @SerializedName("last_name")
                     var lastName: String? = null,

                     @SerializedName("birth_date")
                     var birthdate: String? = null,

                     @SerializedName("plan_option")
                     var planOption: PlanOption? = null,

                     @SerializedName("converted_points")
                     private var convertedPoints: ConvertedPoints?,

                     @SerializedName("created_at")
                     private var createdAt: String? = null,

                     @SerializedName("created_by")
                     private var createdBy: String? = null,

                     @SerializedName("enrolled_plan_id")
                     var enrolledPlanId: String? = null,

                     @SerializedName("plan_dependent_id")
                     var planDependentId: String? = null,

                     @SerializedName("plan_dependent_name")
                     var planDependentName: String? = null,

                     @SerializedName("updated_at")
                     private var updatedAt: String? = null,

                     @SerializedName("usable_points")
                     private var usable_points: String? = null)
