/*
 * Gson model wrapping a private ExtensionAttributes read from the extension_attributes key.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

data class ProductOption private constructor(
        @SerializedName("extension_attributes") private val extensionAttributes: ExtensionAttributes? = null
)
