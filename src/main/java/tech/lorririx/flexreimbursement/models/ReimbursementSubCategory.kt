/*
 * Name and id of a category's subcategory, both nullable with null defaults.
 */
package tech.lorririx.flexreimbursement.models

import com.google.gson.annotations.SerializedName

data class ReimbursementSubCategory(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("reimbursement_subcategory_id")
    var id: String? = null

)
