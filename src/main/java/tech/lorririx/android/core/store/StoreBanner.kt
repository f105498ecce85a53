/*
 * Holds a store banner's URL and type read from JSON.
 */
package tech.lorririx.android.core.store

import com.google.gson.annotations.SerializedName

data class StoreBanner(
        @SerializedName("url")
        var url: String? ,

        @SerializedName("type")
        private var type: String?
)
