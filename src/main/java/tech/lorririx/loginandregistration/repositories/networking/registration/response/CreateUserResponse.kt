/*
 * Reads the reply to a create-user call from JSON through Gson. Only user is public, so callers
 * can reach just the User. Level, company, position, department and branch stay private. Level,
 * position, department and branch all share the aliased Group type.
 */
package tech.lorririx.loginandregistration.repositories.networking.registration.response

import com.google.gson.annotations.SerializedName
import tech.lorririx.android.core.user.Company as Company2
import tech.lorririx.android.core.user.Group as Group2
import tech.lorririx.android.core.user.User

data class CreateUserResponse(
    @SerializedName(value = "level") private var level: Group2? = null,
    @SerializedName(value = "company") private var company: Company2? = null,
    @SerializedName(value = "position") private var position: Group2? = null,
    @SerializedName(value = "department") private var department: Group2? = null,
    @SerializedName(value = "branch") private var branch: Group2? = null,
    @SerializedName(value = "user") var user: User? = null
)
