package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import com.jakewharton.rxbinding2.widget.SearchViewQueryTextEvent

import io.reactivex.functions.Function

/**
 * Returns a String copy of queryText() so downstream operators receive plain text.
 */
object MerchantSearchTextMapper : Function<SearchViewQueryTextEvent, String> {

    override fun apply(queryTextChangeEvent: SearchViewQueryTextEvent): String {
        return queryTextChangeEvent.queryText().toString()
    }

}
