/*
 * Maps an address JSON object through Gson, key by key. Only city, postcode, street, id and region
 * are readable from Kotlin, and region arrives as a nested Region object.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

/**
 * Every field but id defaults to null, and a key missing from the JSON leaves its field null.
 * Because id has no default, Kotlin emits no no-argument constructor, so Gson builds the object
 * without running the constructor. A missing id then reads as 0 instead of failing.
 */
data class Address(@SerializedName("firstname") private val firstname: String? = null,
		@SerializedName("customer_address_id") private val customerAddressId: Int? = null,
		@SerializedName("city") val city: String? = null,
		@SerializedName("save_in_address_book") private val saveInAddressBook: Int? = null,
		@SerializedName("prefix") private val prefix: String? = null,
		@SerializedName("region_id") private val regionId: Int? = null,
		@SerializedName("postcode") val postcode: String? = null,
		@SerializedName("middlename") private val middlename: String? = null,
		@SerializedName("telephone") private val telephone: String? = null,
		@SerializedName("same_as_billing") private val sameAsBilling: Int? = null,
		@SerializedName("extension_attributes") private val extensionAttributes: ExtensionAttributes? = null,
		@SerializedName("suffix") private val suffix: String? = null,
		@SerializedName("lastname") private val lastname: String? = null,
		@SerializedName("custom_attributes") private val customAttributes: List<CustomAttribute?>? = null,
		@SerializedName("street") val street: List<String?>? = null,
		@SerializedName("vat_id") private val vatId: String? = null,
		@SerializedName("company") private val company: String? = null,
		@SerializedName("id") val id: Int,
		@SerializedName("region") val region: Region? = null,
		@SerializedName("fax") private val fax: String? = null,
		@SerializedName("customer_id") private val customerId: Int? = null,
		@SerializedName("country_id") private val countryId: String? = null,
		@SerializedName("email") private val email: String? = null,
		@SerializedName("region_code") private val regionCode: String? = null)
