/*
 * Category parsed by Gson from JSON, with id, name, description and nested subcategory and
 * reimbursement-for lists; each field stays null when its key is absent.
 */
package tech.lorririx.flexreimbursement.models

import com.google.gson.annotations.SerializedName

class ReimbursementCategory {

    @SerializedName("reimbursement_category_id")
    var reimbursementCategoryId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("reimbursement_subcategory")
    var reimbursementSubcategory: List<ReimbursementSubCategory>? = null

    @SerializedName("reimbursement_for")
    var reimbursementFor: List<ReimbursementFor>? = null

}
