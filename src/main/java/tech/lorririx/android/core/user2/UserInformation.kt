/*
 * Wraps a UserData under user_data, together with nullable Level, Position, Department and Branch
 * objects and untyped contacts and products, and only position and user are public.
 */
package tech.lorririx.android.core.user2

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.organization.Branch
import tech.lorririx.android.core.organization.Department
import tech.lorririx.android.core.organization.Level
import tech.lorririx.android.core.organization.Position

/**
 * The private constructor blocks direct construction from other code, and its all-default
 * parameters still yield a private no-argument constructor for Gson.
 */
data class UserInformation private constructor(
    @SerializedName("level")
    private val level: Level? = null,
    @SerializedName("user_contacts")
    private val userContacts: Any? = null,
    @SerializedName("user_products")
    private val userProducts: Any? = null,
    @SerializedName("position")
    val position: Position? = null,
    @SerializedName("user_data")
    val user: UserData? = null,
    @SerializedName("department")
    private val department: Department? = null,
    @SerializedName("branch")
    private val branch: Branch? = null
)
