/*
 * Gson-mapped pair of a benefit name and a numeric amount.
 */
package tech.lorririx.android.core.entitlement

import com.google.gson.annotations.SerializedName

class BenefitAmount(
    @SerializedName("benefit_name") var benefitName: String?,
    @SerializedName("amount") var amount: Float
)
