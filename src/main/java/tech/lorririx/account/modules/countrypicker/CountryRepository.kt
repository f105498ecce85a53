/*
 * Loads countries from a JSON stream and turns them, optionally filtered by a name query, into a
 * flat list of letter headers each followed by its countries. The stream is parsed once on the
 * first filterCountries call, so countriesJson must be set before then. onCreate publishes the
 * unfiltered list, and later filtering reuses the parsed list.
 */
package tech.lorririx.account.modules.countrypicker

import io.reactivex.subjects.BehaviorSubject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import org.json.JSONArray
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.user.Country

class CountryRepository : BaseViewModel() {

    override fun onCreate() {
        val filtered = filterCountries(null)
        adapterList.onNext(filtered)
    }

    lateinit var countriesJson: InputStream

    val adapterList = BehaviorSubject.create<List<Any>>()
    private val countries: List<Country> by lazy { loadCountries() }

    /**
     * The stream is read byte by byte and closed, then each object's name, code, dial_code and
     * flag_image are parsed. A parse error keeps the countries added before it, so a bad entry
     * shortens the list instead of failing.
     */
    private fun loadCountries(): List<Country> {
        val countries = ArrayList<Country>()
        val buffer = ByteArrayOutputStream()
        var nRead: Int
        try {
            nRead = countriesJson.read()
            while (nRead != -1) {
                buffer.write(nRead)
                nRead = countriesJson.read()
            }
            countriesJson.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            val countriesListStr = buffer.toString()
            val arr = JSONArray(countriesListStr)
            for (i in 0 until arr.length()) {
                val obj = arr.getJSONObject(i)
                val countryName = obj.getString("name")
                val countryCode = obj.getString("code")
                val dialCode = obj.getString("dial_code")
                val flagName = obj.getString("flag_image")

                val country = Country(countryCode, countryName, dialCode, flagName)

                countries.add(country)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return countries
    }

    fun filterCountries(query: String?): List<Any> {
        val data = ArrayList<Any>()
        // Matching is a case-insensitive substring test on the name. A null query keeps every
        // country, and a country with a null name passes any query. For example, the query "an"
        // keeps both Japan and Andorra.
        val finalCountries: List<Country> = countries
                .filter { query == null || it.countryName?.toLowerCase()?.contains(query.toLowerCase()) ?: true }
        // Group by first letter; each group is preceded by its letter as a header item
        val sortedCountries = mutableMapOf<String?, MutableList<Country>>()
        finalCountries.forEach {
            val key = it.countryName?.let { name -> name.substring(0, Math.min(1, name.length)) }
            sortedCountries.getOrPut(key) { mutableListOf() }.add(it)
        }
        // The map keeps insertion order, so groups appear in input order. For example, Albania,
        // Algeria, Belgium gives "A", Albania, Algeria, "B", Belgium.
        sortedCountries.toList().forEach {
            data.add(it.first as String)
            data.addAll(it.second)
        }
        return data
    }
}
