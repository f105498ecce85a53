/*
 * Request body for createUser, written as JSON under the snake_case keys from the SerializedName
 * annotations. It mirrors RegisterUserRequest but adds user_id. A shorter constructor fills in the
 * fixed fields, so callers supply only the personal, employment and account data.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.request

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.user2.PersonalIdData

/**
 * The primary constructor exposes every field, including userType and the title and nickname
 * fields, and it is the one copy, equals and hashCode use. Only firstName, lastName,
 * employeeNumber and userType are non-null with no default.
 */
data class CreateUserRequest(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("middle_name") val middleName: String?,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("auxiliary_name") val auxiliaryName: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("civil_status") val civilStatus: String?,
    @SerializedName("personal_id_data") val personalIdData: PersonalIdData?,
    @SerializedName("hmo") val hmo: String?,
    @SerializedName("employee_number") val employeeNumber: String,
    @SerializedName("date_hired") val dateHired: String?,
    @SerializedName("cost_center") val costCenter: String?,
    @SerializedName("company_id") val companyId: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("user_type") val userType: String,
    @SerializedName("prefix_title") val prefixTitle: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("suffix_title") val suffixTitle: String? = null,
    @SerializedName("username") val username: String?,
    @SerializedName("agreement_id") val agreementId: String?,
    @SerializedName("confirm_agreement") val confirmAgreement: Boolean = true
) {
    /**
     * Forwards to the primary constructor with userType fixed to "user", while prefixTitle,
     * nickname and suffixTitle stay null and confirmAgreement stays true. For example, passing
     * username "jdoe" and agreementId "a1" builds a body with "username":"jdoe",
     * "agreement_id":"a1", "user_type":"user" and "confirm_agreement":true. Any other user type
     * needs the primary constructor or copy.
     */
    constructor(
        firstName: String,
        middleName: String?,
        lastName: String,
        auxiliaryName: String?,
        gender: String?,
        birthday: String?,
        mobile: String?,
        email: String?,
        civilStatus: String?,
        personalIdData: PersonalIdData?,
        hmo: String?,
        employeeNumber: String,
        dateHired: String?,
        costCenter: String?,
        companyId: String?,
        userId: String?,
        username: String?,
        agreementId: String?
    ) : this(
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        auxiliaryName = auxiliaryName,
        gender = gender,
        birthday = birthday,
        mobile = mobile,
        email = email,
        civilStatus = civilStatus,
        personalIdData = personalIdData,
        hmo = hmo,
        employeeNumber = employeeNumber,
        dateHired = dateHired,
        costCenter = costCenter,
        companyId = companyId,
        userId = userId,
        userType = "user",
        username = username,
        agreementId = agreementId
    )
}
