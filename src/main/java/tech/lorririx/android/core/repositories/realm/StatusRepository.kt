package tech.lorririx.android.core.repositories.realm

import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmResults
import tech.lorririx.android.core.user.wallet.summary.WalletSummary as WalletBalance
import tech.lorririx.android.core.utils.RealmProvider

/**
 * This [Repository] handles fetching [WalletBalance]s from disk
 *
 */
object StatusRepository {
    /**
     * Observes all [WalletBalance] data from disk
     *
     */
    @JvmStatic
    fun observeStatuses(realm: Realm): Flowable<RealmResults<WalletBalance>> {
        val query = realm.where(WalletBalance::class.java)
        // Same split as the wallet observation, but empty results are emitted here too.
        return when (realm.isAutoRefresh) {
            // Only respond when the results are loaded,
            // not while the results are pending data and loading
            true -> query.findAllAsync().asFlowable().filter { it.isLoaded }
            false -> Flowable.just(query.findAll())
        }
    }

    /**
     * Updates pending status on disk
     *
     */
    @JvmStatic
    fun replacePendingStatus(summaries: List<WalletBalance>?) {
        if (summaries != null) {
            val realm = RealmProvider.getRealmInstance()
            realm.executeTransaction {
                val displayNumberOfDecimals = 4
                val mutatedSummaries = mutableListOf<WalletBalance>()
                // Only "pending" balances are rebuilt, with 4 display decimals. All other statuses
                // are saved exactly as received.
                summaries.forEach { summary ->
                    if (summary.statusCode == "pending") {
                        // Keeps the status code, wallets and total of the pending entry and sets the
                        // decimal count.
                        mutatedSummaries.add(WalletBalance(summary.statusCode, summary.wallets, displayNumberOfDecimals).apply { totalAmount = summary.totalAmount })
                    } else {
                        mutatedSummaries.add(summary)
                    }
                }
                it.copyToRealmOrUpdate(mutatedSummaries)
            }
            // This instance was opened by this method and is closed once the transaction has
            // committed.
            realm.close()
        }
    }
}
