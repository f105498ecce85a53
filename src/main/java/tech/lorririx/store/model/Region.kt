/*
 * Gson model of an address region. Only regionCode is exposed, while regionId and region stay
 * private.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

data class Region private constructor(
        @SerializedName("region_id") private val regionId : Int? = null,
        @SerializedName("region") private val region : String? = null,
        @SerializedName("region_code") val regionCode : String? = null
)
