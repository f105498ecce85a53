/*
 * Organization level record read from JSON by Gson.
 */
package tech.lorririx.android.core.organization

import com.google.gson.annotations.SerializedName

/**
 * companyLevelId is a val and the rest are private vars. None has a public getter, and name is
 * read from level_name or plain name.
 */
data class Level(@SerializedName("company_level_id")
                 private val companyLevelId: String?,
                 @SerializedName("level_id")
                 private var levelId: String?,
                 @SerializedName("company_id")
                 private var companyId: String?,
                 @SerializedName("type")
                 private var type: String?,
                 @SerializedName("level_name", alternate = ["name"])
                 private var name: String?)
