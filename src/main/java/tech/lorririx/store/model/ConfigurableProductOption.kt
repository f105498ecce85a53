/*
 * Holds one configurable option of a product as Gson parses it from JSON, with its selectable
 * values, plus one field kept outside the JSON. equals, hashCode and toString cover the eight
 * annotated fields but not extId or attributeCode.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

class ConfigurableProductOption {
    /**
     * Without a SerializedName, Gson reads and writes this under the key extId by its default
     * field naming.
     */
    var extId: String? = null
    @SerializedName("is_use_default") private var isUseDefault: Boolean? = null
    @SerializedName("attribute_id") private var attributeId: String? = null
    @SerializedName("values") var values: List<OptionValue>? = null
    @SerializedName("product_id") private var productId: Int? = null
    @SerializedName("extension_attributes") private var extensionAttributes: ExtensionAttributes? = null
    @SerializedName("id") var id: Int = 0
    @SerializedName("label") var label: String? = null
    @SerializedName("position") private var position: Int? = null
    /** The value the user chose for this option (a value's title); not part of the JSON. */
    @Transient var attributeCode: String? = null

    override fun equals(other: Any?): Boolean = this === other ||
            other is ConfigurableProductOption && isUseDefault == other.isUseDefault &&
            attributeId == other.attributeId &&
            values == other.values &&
            productId == other.productId &&
            extensionAttributes == other.extensionAttributes &&
            id == other.id &&
            label == other.label &&
            position == other.position

    override fun hashCode(): Int {
        var result = isUseDefault.hashCode()
        result = 31 * result + attributeId.hashCode()
        result = 31 * result + values.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + extensionAttributes.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String =
            "ConfigurableProductOption(isUseDefault=$isUseDefault, attributeId=$attributeId, " +
                    "values=$values, productId=$productId, extensionAttributes=$extensionAttributes, " +
                    "id=$id, label=$label, position=$position)"
}
