/*
 * Acts as the single access point for feed entries. Reads come as Flowables from
 * FeedEntryRepository's local store. Fetches call FeedApi on the io scheduler, save the results to
 * that store and report the outcome through a CompletableSubject. fetchEntries has three modes
 * chosen by its arguments: one entry by id, entries from dateFrom, or entries up to dateTo. It
 * also keeps the end-of-list flag in AppPrefs, which getIsEndOfList reads back. Every fetch needs
 * a user stored in AppPrefs.
 */
package tech.lorririx.feed.repositories

import android.util.Log
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import io.realm.Realm
import io.realm.RealmResults
import java.util.UUID
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.feed.FeedItem
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.feed.repositories.cache.FeedEntryRepository
import tech.lorririx.feed.repositories.networking.feed.FeedApi

object FeedRepository : BaseRepository<FeedApi>(FeedApi::class.java,
        "https://api.company.example/core/") {

    private const val TAG = "a"

    fun queryEntries(realm: Realm) : Flowable<RealmResults<FeedItem>> {
        return FeedEntryRepository.observeFeedEntries(realm)
    }

    fun queryEntry(realm: Realm, id: String) : Flowable<FeedItem> {
        return FeedEntryRepository.observeFeedEntry(realm, id)
    }

    /**
     * Passes the newest cached creation time as dateFrom, which also keeps the end-of-list flag
     * unchanged.
     */
    fun fetchNewerEntries() : CompletableSubject {
        val dateFrom = FeedEntryRepository.getNewestCreatedAt()
        Log.d(TAG, "fetchNewerEntries dateFrom = $dateFrom")
        return fetchEntries(dateFrom = dateFrom)
    }

    fun getIsEndOfList() : Boolean {
        return AppPrefs.isFeedEndOfList
    }

    fun fetchEntries(id: String? = null, dateFrom: Long? = null,
                             dateTo: Long? = null) : CompletableSubject {
        // Returned at once, and the request runs whether or not anyone subscribes. A
        // CompletableSubject keeps its terminal event, so late subscribers still see the outcome.
        val subject = CompletableSubject.create()
        val user = AppPrefs.user
        if (null != user) {
            val companyId = user.companyId
            val userId = user.userId
            // A fresh random nonce goes with every request.
            val nonce = UUID.randomUUID().toString()
            val entries = repositoryApi.fetchUserFeedEntries(companyId, userId, nonce, id, null,
                    null, dateFrom, dateTo)
                    .subscribeOn(Schedulers.io())
            // Any API error is replaced by one fixed message, so callers can't tell failure causes
            // apart.
            entries.subscribeBy(onError = {
                // TODO: Get a real custom exception class
                subject.onError(Throwable("We were unable to fetch your feed."))
            }, onSuccess = {
                // When fetching older entries (dateTo set), a count below the requested page
                // size means we are at the end of the list.
                if (null != dateTo) {
                    // With perPage 20 and count 12, the list is marked as ended.
                    if (it.count < it.perPage) {
                        AppPrefs.putBoolean("feed_is_end_of_list", true)
                    }
                } else if (null == dateFrom && null == id) {
                    // A first load (nothing cached) starts the paging of older entries afresh.
                    AppPrefs.putBoolean("feed_is_end_of_list", false)
                }
                val result = it.results
                FeedEntryRepository.saveFeedEntries(result)
                subject.onComplete()
            })
        } else {
            // With no stored user, no request is made and the subject fails immediately.
            subject.onError(Throwable("No user available"))
        }
        return subject
    }
}
