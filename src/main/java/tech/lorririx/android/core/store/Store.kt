/*
 * Describes a store read from JSON: its id, status code and name, store view code and name, and
 * store name. Only storeId can be read from outside the class.
 */
package tech.lorririx.android.core.store

import com.google.gson.annotations.SerializedName

data class Store(
        @SerializedName("store_id")
        var storeId: String?,

        @SerializedName("status_code")
        private var statusCode: String?,

        @SerializedName("store_view_code")
        private var storeViewCode: String?,

        @SerializedName("status_name")
        private var statusName: String?,

        @SerializedName("store_view_name")
        private var storeViewName: String?,

        @SerializedName("store_name")
        private var storeName: String?
)
