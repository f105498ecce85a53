/*
 * Has the same three private salary fields and keys as SalaryInfo, and it is the type UserData
 * uses for salary_info.
 */
package tech.lorririx.android.core.user2

import com.google.gson.annotations.SerializedName

data class SalaryInfoCurrent(
    @SerializedName("work_rate")
    private var workRate: Double = 0.0,
    @SerializedName("basic_salary")
    private var basicSalary: Double = 0.0,
    @SerializedName("tax_rate")
    private var taxRate: Double? = null
)
