/*
 * Fetches wallet credit rules and saves them into a Realm store that shares this repository's
 * simple name, so it is imported under the alias WalletInformationStore. The success callback
 * writes the results to the store before it completes the CompletableSubject. Completion therefore
 * means the data is already saved. Readers get that data as a live Flowable from
 * observeWalletInformation on a Realm they supply.
 */
package tech.lorririx.android.core.repositories

import io.reactivex.Flowable
import io.reactivex.subjects.CompletableSubject
import io.realm.Realm
import io.realm.RealmResults
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.repositories.networking.walletinformation.WalletInformationApi
import tech.lorririx.android.core.repositories.realm.WalletInformationRepository as WalletInformationStore
import tech.lorririx.android.core.response.ApiList
import tech.lorririx.android.core.repositories.networking.walletinformation.response.WalletCategoryResponse
import tech.lorririx.android.core.user.wallet.credit.CreditRule

object WalletInformationRepository : BaseRepository<WalletInformationApi>(WalletInformationApi::class.java, "https://api.wallet.example/core/") {

    /**
     * Held as a field so the callback classes can reach it through getStore.
     */
    private val store: WalletInformationStore = WalletInformationStore

    @JvmStatic
    fun getStore() = store

    /**
     * Reads come from the local store rather than the network, using the caller's Realm instance.
     */
    @JvmStatic
    fun observeWalletInformation(realm: Realm): Flowable<RealmResults<CreditRule>> = WalletInformationStore.observeAll(realm)

    class WalletInformationSuccess(private val subject: CompletableSubject) : (Any?) -> Unit {

        override fun invoke(p1: Any?) {
            @Suppress("UNCHECKED_CAST")
            val response = p1 as ApiList<WalletCategoryResponse>

            // Saving before onComplete means subscribers find the rules already stored when
            // completion arrives. The results are passed on as they are, null included.
            getStore().saveWalletInformation(response.results)
            subject.onComplete()
        }
    }

    class WalletInformationError(private val subject: CompletableSubject) : (Any?) -> Unit {

        override fun invoke(p1: Any?) {
            // The cause itself is never forwarded.
            subject.onError(Throwable(StormApplication.appContext.getString(R.string.generic_error_message)))
        }
    }
}
