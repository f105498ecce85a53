/*
 * Maps the billing address JSON object with the same keys as Address. Here every field is private,
 * id is optional, and region is read as a plain string, not a Region object.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

/**
 * All 24 parameters default to null, so Kotlin also emits a no-argument constructor that Gson can
 * call, and an absent key keeps its null. With Gson's default settings, null fields are left out
 * when serializing. The private fields are reachable only through Gson's reflection and the
 * generated equals, hashCode and toString, so Kotlin callers can build and compare instances but
 * not read single fields.
 */
data class BillingAddress(@SerializedName("firstname") private val firstname: String? = null,
		@SerializedName("customer_address_id") private val customerAddressId: Int? = null,
		@SerializedName("city") private val city: String? = null,
		@SerializedName("save_in_address_book") private val saveInAddressBook: Int? = null,
		@SerializedName("prefix") private val prefix: String? = null,
		@SerializedName("region_id") private val regionId: Int? = null,
		@SerializedName("postcode") private val postcode: String? = null,
		@SerializedName("middlename") private val middlename: String? = null,
		@SerializedName("telephone") private val telephone: String? = null,
		@SerializedName("same_as_billing") private val sameAsBilling: Int? = null,
		@SerializedName("extension_attributes") private val extensionAttributes: ExtensionAttributes? = null,
		@SerializedName("suffix") private val suffix: String? = null,
		@SerializedName("lastname") private val lastname: String? = null,
		@SerializedName("custom_attributes") private val customAttributes: List<CustomAttribute?>? = null,
		@SerializedName("street") private val street: List<String?>? = null,
		@SerializedName("vat_id") private val vatId: String? = null,
		@SerializedName("company") private val company: String? = null,
		@SerializedName("id") private val id: Int? = null,
		@SerializedName("region") private val region: String? = null,
		@SerializedName("fax") private val fax: String? = null,
		@SerializedName("customer_id") private val customerId: Int? = null,
		@SerializedName("country_id") private val countryId: String? = null,
		@SerializedName("email") private val email: String? = null,
		@SerializedName("region_code") private val regionCode: String? = null)
