/*
 * Carries five optional ID numbers that Gson reads and writes under opaque hex keys instead of the
 * property names.
 */
package tech.lorririx.android.core.user2

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys must match exactly, and the private no-argument constructor lets Gson start from
 * all nulls, so any missing key stays null.
 */
data class PersonalIdData(
    @SerializedName("15a338270538403f855ffe876bf5d1c1")
    val sss: String?,
    @SerializedName("52587c5a4a554f4996e833e0d9cf1054")
    val gsis: String?,
    @SerializedName("7aaf738dd30f4a32b050edfd4ec55f92")
    val tin: String?,
    @SerializedName("81ec7dc139d54f0ab7f33619e0ab4f26")
    val pagIbig: String?,
    @SerializedName("ff041e58e0364c3ab2ef731288bb2f28")
    val philHealth: String?
) {
    // initialize blank
    private constructor() : this(
        sss = null,
        gsis = null,
        tin = null,
        pagIbig = null,
        philHealth = null
    )

}
