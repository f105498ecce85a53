/*
 * Passes Realm query results only once they have finished loading and hold at least one item.
 */
package tech.lorririx.feed.repositories.cache

import io.reactivex.functions.Predicate
import io.realm.RealmResults
import tech.lorririx.android.core.feed.FeedItem

internal object NonEmptyResultsPredicate : Predicate<RealmResults<FeedItem>> {

    override fun test(results: RealmResults<FeedItem>): Boolean =
        !results.isEmpty() and results.isLoaded

}
