/*
 * Reads and writes CreditRule records in Realm. observeAll streams the stored rules from a Realm
 * the caller opens and owns. saveWalletInformation builds one CreditRule per
 * WalletCategoryResponse and upserts them in a transaction, on a Realm it opens and closes itself.
 */
package tech.lorririx.android.core.repositories.realm

import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmResults
import tech.lorririx.android.core.user.wallet.credit.CreditRule
import tech.lorririx.android.core.repositories.networking.walletinformation.response.WalletCategoryResponse
import tech.lorririx.android.core.utils.RealmProvider

/**
 * This [Repository] handles fetching [WalletInformation]s from disk
 *
 */
object WalletInformationRepository {
    /**
     * Observes all [WalletInformation] data from disk
     *
     */
    @JvmStatic
    fun observeAll(realm: Realm): Flowable<RealmResults<CreditRule>> {
        val query = realm.where(CreditRule::class.java)
        // Async queries need an auto-refreshing Realm, so the branch follows the caller's
        // instance.
        return when (realm.isAutoRefresh) {
            // Only respond when the results are loaded and NOT empty,
            // not while the results are pending data and loading
            true -> query.findAllAsync().asFlowable().filter { it.isLoaded && !it.isEmpty() }
            // Here the query runs once, synchronously, and the Flowable emits that single result,
            // even when it is empty.
            false -> Flowable.just(query.findAll())
        }
    }

    /**
     * Saves given wallet categories to disk as [CreditRule]s
     *
     * @param walletCategories  list of [WalletCategoryResponse] which will be saved to disk
     */
    @JvmStatic
    fun saveWalletInformation(walletCategories: List<WalletCategoryResponse>?) {
        // A null list writes nothing and opens no Realm, while an empty list still runs an empty
        // transaction.
        if (walletCategories != null) {
            val creditRules = mutableListOf<CreditRule>()
            // Most fields come from the nested category, so a null category leaves them null;
            // peerToPeer and product prefer the top-level values and fall back to the category's.
            walletCategories.forEach { walletCategory ->
                creditRules.add(CreditRule(priorityGroupNumber = walletCategory.category?.priorityGroupNumber,
                        priorityGroup = walletCategory.category?.priorityGroup,
                        isCombinable = walletCategory.category?.isCombinable,
                        statusId = walletCategory.category?.statusId,
                        spendingTypeId = walletCategory.category?.spendingTypeId,
                        name = walletCategory.category?.name,
                        description = walletCategory.category?.description,
                        isCreditWallet = walletCategory.category?.isCreditWallet,
                        id = walletCategory.category?.id,
                        isCarryOver = walletCategory.category?.isCarryOver,
                        isPeerToPeer = walletCategory.category?.isPeerToPeer,
                        peerToPeer = walletCategory.peerToPeer ?: walletCategory.category?.peerToPeer,
                        product = walletCategory.stormProduct ?: walletCategory.category?.product,
                        validityPeriods = walletCategory.validityPeriods,
                        spendingType = walletCategory.spendingType,
                        paymentOptions = walletCategory.paymentOptions)
                        .apply { isDefault = walletCategory.category?.isDefault }
                )
            }

            val realm = RealmProvider.getRealmInstance()
            realm.executeTransaction {
                // Rules whose id is already stored are replaced, and stored rules missing from
                // this list stay.
                it.copyToRealmOrUpdate(creditRules)
            }
            // This closes only the instance this method opened.
            realm.close()
        }
    }
}
