/*
 * Gson model of a customer record that maps each snake_case JSON key to a nullable field, so any
 * key missing from the payload stays null. Nested addresses, custom attributes and extension
 * attributes are parsed into their own model types. Only addresses and email can be read from
 * outside. The other fields are private but still take part in Gson serialization, because Gson
 * works on fields whatever their Kotlin visibility.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

/**
 * Callers outside this class cannot call the private constructor, so they get instances from Gson
 * rather than building them. addresses is the one var and can be replaced after parsing. Dates
 * such as created_at and dob stay as unparsed strings.
 */
data class Customer private constructor(
        @SerializedName("store_id") private val storeId: Int? = null,
        @SerializedName("firstname") private val firstname: String? = null,
        @SerializedName("addresses") var addresses: List<Address>? = null,
        @SerializedName("gender") private val gender: Int? = null,
        @SerializedName("prefix") private val prefix: String? = null,
        @SerializedName("created_at") private val createdAt: String? = null,
        @SerializedName("middlename") private val middlename: String? = null,
        @SerializedName("extension_attributes") private val extensionAttributes: ExtensionAttributes? = null,
        @SerializedName("confirmation") private val confirmation: String? = null,
        @SerializedName("suffix") private val suffix: String? = null,
        @SerializedName("default_shipping") private val defaultShipping: String? = null,
        @SerializedName("lastname") private val lastname: String? = null,
        @SerializedName("custom_attributes") private val customAttributes: List<CustomAttribute>? = null,
        @SerializedName("updated_at") private val updatedAt: String? = null,
        @SerializedName("disable_auto_group_change") private val disableAutoGroupChange: Int? = null,
        @SerializedName("group_id") private val groupId: Int? = null,
        @SerializedName("dob") private val dob: String? = null,
        @SerializedName("id") private val id: Int? = null,
        @SerializedName("default_billing") private val defaultBilling: String? = null,
        @SerializedName("website_id") private val websiteId: Int? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("created_in") private val createdIn: String? = null,
        @SerializedName("taxvat") private val taxvat: String? = null)
