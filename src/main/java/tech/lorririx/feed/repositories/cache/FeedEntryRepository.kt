/*
 * Reads and writes cached FeedItem records in Realm. The two observe methods use a Realm that the
 * caller owns. On a thread with auto-refresh they return a live async query stream, filtered by
 * the cache predicates. Otherwise they return a one-shot Flowable built from a synchronous query.
 * The createdAt lookups and the save each open their own instance from RealmProvider and close it
 * before returning.
 */
package tech.lorririx.feed.repositories.cache

import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import tech.lorririx.android.core.feed.FeedItem
import tech.lorririx.android.core.utils.RealmProvider

object FeedEntryRepository {

    fun observeFeedEntries(realm: Realm): Flowable<RealmResults<FeedItem>> {
        val queryForFeedEntry = realm.where(FeedItem::class.java).sort("createdAt", Sort.DESCENDING)
        return if (realm.isAutoRefresh) {
            // Async results first emit while still unloaded and empty, so the predicate holds back
            // emissions until the query has loaded at least one entry.
            queryForFeedEntry.findAllAsync().asFlowable().filter(NonEmptyResultsPredicate)
        } else {
            Flowable.just(queryForFeedEntry.findAll())
        }
    }

    /**
     * The live branch uses an async query, so it emits once the entry is stored and loaded.
     * Emissions while the object is not valid are dropped.
     */
    fun observeFeedEntry(realm: Realm, id: String): Flowable<FeedItem> {
        val queryForFeedEntry = realm.where(FeedItem::class.java).equalTo("itemId", id)
        return if (realm.isAutoRefresh) {
            queryForFeedEntry.findAllAsync().asFlowable().filter(NonEmptyResultsPredicate).map { it.first() }
                    .filter(ValidEntryPredicate)
        } else {
            Flowable.just(queryForFeedEntry.findFirst())
        }
    }

    /**
     * Returns the smallest createdAt, or null when the cache is empty. The value is read before
     * close because managed Realm objects can no longer be read once their Realm is closed.
     */
    fun getOldestCreatedAt(): Long? {
        val realm = RealmProvider.getRealmInstance()
        val queryForFeedEntry = realm.where(FeedItem::class.java).sort("createdAt", Sort.ASCENDING).findAll()
        val oldest = queryForFeedEntry.firstOrNull()
        val createdAt = oldest?.createdAt
        realm.close()
        return createdAt
    }

    /**
     * Same as the oldest lookup but sorted descending, so the first row holds the largest
     * createdAt.
     */
    fun getNewestCreatedAt(): Long? {
        val realm = RealmProvider.getRealmInstance()
        val queryForFeedEntry = realm.where(FeedItem::class.java).sort("createdAt", Sort.DESCENDING).findAll()
        val oldest = queryForFeedEntry.firstOrNull()
        val createdAt = oldest?.createdAt
        realm.close()
        return createdAt
    }

    fun saveFeedEntries(feedEntries: List<FeedItem>?) {
        // A null list returns without opening a Realm.
        feedEntries?.let {
            val realm = RealmProvider.getRealmInstance()
            realm.executeTransaction { r -> r.insertOrUpdate(feedEntries) }
            realm.close()
        }
    }

}
