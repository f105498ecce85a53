/*
 * Reimbursement period parsed from JSON, with a non-null id, start and end dates as strings, and
 * private audit fields.
 */
package tech.lorririx.flexreimbursement.models

import com.google.gson.annotations.SerializedName

class ReimbursementPeriod {

    private constructor() : this("")

    @SerializedName("reimbursement_period_id")
    var reimbursementPeriodId: String

    @SerializedName("start_date")
    var startDate: String? = null

    @SerializedName("end_date")
    var endDate: String? = null

    @SerializedName("updated_at")
    private var updatedAt: String? = null

    @SerializedName("updated_by")
    private var updatedBy: String? = null

    @SerializedName("created_at")
    private var createdAt: String? = null

    @SerializedName("created_by")
    private var createdBy: String? = null

    /**
     * This is the only constructor that assigns the id. The no-argument one passes an empty
     * string, so a parsed period without the key gets an empty id rather than null.
     */
    private constructor(reimbursementPeriodId: String) {
        this.reimbursementPeriodId = reimbursementPeriodId
    }

}
