/*
 * Gson request body for adding a customer address. Each property is written under its
 * SerializedName key, so houseDetails goes out as house_details. Gson reads the private fields by
 * reflection.
 */
package tech.lorririx.store.repositories.networking.cart.request

import com.google.gson.annotations.SerializedName

data class AddAddressRequest(
    @SerializedName("city")private val city: String,
    @SerializedName("street") private val street: String,
    @SerializedName("postcode") private val postcode: String,
    @SerializedName("telephone") private val telephone: String,
    @SerializedName("state") private val state: String,
    @SerializedName("barangay") private val barangay: String,
    @SerializedName("house_details") private val houseDetails: String
)
