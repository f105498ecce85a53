/*
 * Builds the JSON body of a user-validation request. companyId and employeeNumber are non-null, so
 * Kotlin requires them at construction, while userId, TIN, SSS and birthday may be null.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.request

import com.google.gson.annotations.SerializedName

/**
 * The TIN and SSS keys are in upper case, unlike the snake_case keys used everywhere else.
 */
data class ValidateUserRequest(
    @SerializedName(value = "company_id") private val companyId: String,
    @SerializedName(value = "user_id") private val userId: String?,
    @SerializedName(value = "employee_number" )private val employeeNumber: String,
    @SerializedName(value = "TIN") private val tin: String?,
    @SerializedName(value = "SSS") private val sss: String?,
    @SerializedName(value = "birthday") private val birthday: String?
)
