/*
 * Holds an error's conditions as read by Gson: a nullable unique flag and a list of constraint
 * strings.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.response

import com.google.gson.annotations.SerializedName

/**
 * The constructor and both fields are private, so other code can neither build this class nor read
 * its values.
 */
data class Conditions private constructor (
    @SerializedName(value = "unique") private val unique: Boolean? = null,
    @SerializedName(value = "constraints") private val constraints: List<String>? = null
)
