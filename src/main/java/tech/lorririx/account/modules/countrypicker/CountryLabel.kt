/*
 * Builds a display string from a country's name followed by its dial code in parentheses.
 */
package tech.lorririx.account.modules.countrypicker

import tech.lorririx.android.core.user.Country

class CountryLabel(country: Country) {
    val text: String = "${country.countryName} (${country.dialCode})"
}
