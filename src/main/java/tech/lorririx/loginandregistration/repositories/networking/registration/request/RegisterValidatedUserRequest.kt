/*
 * Holds the profile of a user to register and is turned into a JSON request body by Gson, with
 * each property written under the snake_case key named in its @SerializedName. Every property is a
 * private, nullable var that defaults to null, so a caller can pass any subset by name and leave
 * the rest null. No code outside the class can read the values back, so they only matter once
 * turned into JSON. personalIdData is the only property that holds an object instead of a string,
 * so it becomes a nested JSON object under personal_id_data.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.request

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.user2.PersonalIdData

/**
 * As a data class, its generated equals, hashCode and toString cover all 21 properties even though
 * they are private, so two requests built with the same values compare equal.
 */
data class RegisterValidatedUserRequest(
    @SerializedName(value = "first_name") private var firstName: String? = null,
    @SerializedName(value = "middle_name") private var middleName: String? = null,
    @SerializedName(value = "last_name") private var lastName: String? = null,
    @SerializedName(value = "auxiliary_name") private var auxiliaryName: String? = null,
    @SerializedName(value = "gender") private var gender: String? = null,
    @SerializedName(value = "birthday") private var birthday: String? = null,
    @SerializedName(value = "mobile") private var mobile: String? = null,
    @SerializedName(value = "email") private var email: String? = null,
    @SerializedName(value = "civil_status") private var civilStatus: String? = null,
    @SerializedName(value = "personal_id_data") private var personalIdData: PersonalIdData? = null,
    @SerializedName(value = "hmo") private var hmo: String? = null,
    @SerializedName(value = "employee_number") private var employeeNumber: String? = null,
    @SerializedName(value = "date_hired") private var dateHired: String? = null,
    @SerializedName(value = "cost_center") private var costCenter: String? = null,
    @SerializedName(value = "company_id") private var companyId: String? = null,
    @SerializedName(value = "user_id") private var userId: String? = null,
    @SerializedName(value = "user_type") private var userType: String? = null,
    @SerializedName(value = "prefix_title") private var prefixTitle: String? = null,
    @SerializedName(value = "nickname") private var nickname: String? = null,
    @SerializedName(value = "suffix_title") private var suffixTitle: String? = null,
    @SerializedName(value = "username") private var username: String? = null
)
