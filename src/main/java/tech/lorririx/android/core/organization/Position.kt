/*
 * Job position record read from JSON by Gson, where only the name can be read from outside.
 */
package tech.lorririx.android.core.organization

import com.google.gson.annotations.SerializedName

/**
 * name accepts position_name or name. The ids and type are private, yet they still count in
 * equals, hashCode and toString.
 */
data class Position(@SerializedName("company_position_id")
                    private val companyPositionId: String?,
                    @SerializedName("position_id")
                    private val positionId: String?,
                    @SerializedName("company_id")
                    private var companyId: String?,
                    @SerializedName("type")
                    private var type: String?,
                    @SerializedName("position_name", alternate = ["name"])
                    var name: String?)
