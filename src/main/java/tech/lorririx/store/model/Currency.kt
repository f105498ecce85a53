/*
 * Holds the currency codes and exchange rates of a cart as Gson reads them from JSON. With a
 * private constructor and private read-only fields, other code neither builds nor reads an
 * instance directly: Gson creates it by reflection, and its contents show only through equals,
 * hashCode and toString, which cover all nine fields in the same order.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can call this private no-argument constructor by reflection, so the null initializers below
 * run first and keys absent from the JSON stay null.
 */
class Currency private constructor() {
    @SerializedName("store_to_base_rate") private val storeToBaseRate: Int? = null
    @SerializedName("base_to_quote_rate") private val baseToQuoteRate: Int? = null
    @SerializedName("store_currency_code") private val storeCurrencyCode: String? = null
    @SerializedName("store_to_quote_rate") private val storeToQuoteRate: Int? = null
    @SerializedName("extension_attributes") private val extensionAttributes: ExtensionAttributes? = null
    @SerializedName("base_to_global_rate") private val baseToGlobalRate: Int? = null
    @SerializedName("base_currency_code") private val baseCurrencyCode: String? = null
    @SerializedName("quote_currency_code") private val quoteCurrencyCode: String? = null
    @SerializedName("global_currency_code") private val globalCurrencyCode: String? = null

    override fun equals(other: Any?): Boolean = this === other || other is Currency &&
            storeToBaseRate == other.storeToBaseRate &&
            baseToQuoteRate == other.baseToQuoteRate &&
            storeCurrencyCode == other.storeCurrencyCode &&
            storeToQuoteRate == other.storeToQuoteRate &&
            extensionAttributes == other.extensionAttributes &&
            baseToGlobalRate == other.baseToGlobalRate &&
            baseCurrencyCode == other.baseCurrencyCode &&
            quoteCurrencyCode == other.quoteCurrencyCode &&
            globalCurrencyCode == other.globalCurrencyCode

    override fun hashCode(): Int {
        // Every field is nullable, so each hashes through Kotlin's nullable hashCode and adds 0
        // when absent; a Currency parsed from an empty JSON object hashes to 0.
        var result = storeToBaseRate.hashCode()
        result = 31 * result + baseToQuoteRate.hashCode()
        result = 31 * result + storeCurrencyCode.hashCode()
        result = 31 * result + storeToQuoteRate.hashCode()
        result = 31 * result + extensionAttributes.hashCode()
        result = 31 * result + baseToGlobalRate.hashCode()
        result = 31 * result + baseCurrencyCode.hashCode()
        result = 31 * result + quoteCurrencyCode.hashCode()
        result = 31 * result + globalCurrencyCode.hashCode()
        return result
    }

    override fun toString(): String =
            "Currency(storeToBaseRate=$storeToBaseRate, baseToQuoteRate=$baseToQuoteRate, " +
                    "storeCurrencyCode=$storeCurrencyCode, storeToQuoteRate=$storeToQuoteRate, " +
                    "extensionAttributes=$extensionAttributes, baseToGlobalRate=$baseToGlobalRate, " +
                    "baseCurrencyCode=$baseCurrencyCode, quoteCurrencyCode=$quoteCurrencyCode, " +
                    "globalCurrencyCode=$globalCurrencyCode)"
}
