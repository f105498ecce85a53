/*
 * Drops FeedItem emissions whose Realm object was deleted or whose Realm was closed.
 */
package tech.lorririx.feed.repositories.cache

import io.reactivex.functions.Predicate
import tech.lorririx.android.core.feed.FeedItem

internal object ValidEntryPredicate : Predicate<FeedItem> {

    override fun test(item: FeedItem): Boolean = item.isValid

}
