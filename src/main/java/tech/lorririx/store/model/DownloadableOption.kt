/*
 * Gson model holding the integers found under the downloadable_links JSON key.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

data class DownloadableOption private constructor(
        @SerializedName("downloadable_links") private val downloadableLinks: List<Int>? = null
)
