/*
 * Claim record mapped by Gson from snake_case JSON keys, holding the receipt details, amount,
 * category, status, rejection data and receipt image URLs in a RealmList. Both constructors are
 * private, so other code cannot build a claim directly. The no-argument constructor fills the five
 * non-null strings with empty values and leaves every other field at its default.
 */
package tech.lorririx.flexreimbursement.models

import com.google.gson.annotations.SerializedName
import io.realm.RealmList

/**
 * merchant is bound to the establishment_address key, amount starts at 0f, and the private fields
 * are read and written only inside this class.
 */
open class ReimbursementClaim private constructor(

    @SerializedName("reimbursement_claim_id")
    var reimbursementClaimId: String? = null,

    @SerializedName("status_name")
    var statusName: String,

    @SerializedName("establishment_address")
    var merchant: String,

    @SerializedName("or_number")
    var orNumber: String,

    @SerializedName("amount")
    var amount: Float = 0f,

    @SerializedName("reimbursement_category_id")
    private var reimbursementCategoryId: String? = null,

    @SerializedName("employee_id")
    private var employeeId: String? = null,

    @SerializedName("last_name")
    private var lastName: String? = null,

    @SerializedName("first_name")
    private var firstName: String? = null,

    @SerializedName("reimbursement_period_id")
    private var reimbursementPeriodId: String? = null,

    @SerializedName("product")
    var product: String? = null,

    @SerializedName("receipt_images")
    var receiptImages: RealmList<String>? = null,

    @SerializedName("updated_by")
    private var updatedBy: String? = null,

    @SerializedName("tin")
    var tin: String? = null,

    @SerializedName("user_id")
    private var userId: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("or_date")
    var orDate: String,

    @SerializedName("reimbursement_category_name")
    var reimbursementCategoryName: String,

    @SerializedName("reimbursement_claim_data")
    var reimbursementClaimData: ReimbursementClaimData? = null,

    @SerializedName("reimbursement_subcategory_name")
    var reimbursementSubcategoryName: String? = null,

    @SerializedName("reimbursement_for")
    var reimbursementFor: String? = null,

    @SerializedName("remarks")
    var remarks: String? = null

) {
    // Gives a reflection-based parser such as Gson a constructor to call, so the non-null strings
    // hold empty strings rather than null when their keys are missing.
    private constructor() : this(
        statusName = "",
        merchant = "",
        orNumber = "",
        orDate = "",
        reimbursementCategoryName = ""
    )
}
