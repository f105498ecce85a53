/*
 * Id and name of a reimbursement-for option, each null when its JSON key is absent.
 */
package tech.lorririx.flexreimbursement.models

import com.google.gson.annotations.SerializedName

data class ReimbursementFor private constructor(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null
) {
    private constructor() : this(null, null)
}
