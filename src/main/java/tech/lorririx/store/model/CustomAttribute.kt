/*
 * Holds one attribute code and value parsed from JSON; the private constructor leaves creation to
 * reflection.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

class CustomAttribute private constructor() {
    /**
     * Gson reads a JSON number into Any as Double, so 5 becomes 5.0.
     */
    @SerializedName("value") val value: Any? = null
    @SerializedName("attribute_code") val attributeCode: String? = null

    override fun equals(other: Any?): Boolean = this === other ||
            (other is CustomAttribute && value == other.value && attributeCode == other.attributeCode)

    override fun hashCode(): Int = value.hashCode() * 31 + attributeCode.hashCode()

    override fun toString(): String = "CustomAttribute(value=$value, attributeCode=$attributeCode)"
}
