/*
 * Holds a work rate, a basic salary and an optional tax rate, all private, which Gson maps from
 * snake_case keys.
 */
package tech.lorririx.android.core.user2

import com.google.gson.annotations.SerializedName

data class SalaryInfo(
    @SerializedName("work_rate")
    private var workRate: Double = 0.0,
    @SerializedName("basic_salary")
    private var basicSalary: Double = 0.0,
    @SerializedName("tax_rate")
    private var taxRate: Double? = null
)
