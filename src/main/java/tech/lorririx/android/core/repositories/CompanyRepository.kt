/*
 * Reads the company straight from AppPrefs on every access, caching nothing.
 */
package tech.lorririx.android.core.repositories

import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.user.Company

object CompanyRepository {

  val company: Company?
    get() = AppPrefs.company

}
