/*
 * Drives a feed screen through Rx subjects. start() streams cached posts from a Realm query into
 * feedPosts. Network fetches of newer or older posts do not deliver posts here; they only signal
 * progress and outcome through Marker subjects and boolean flags. The screen tells its state from
 * which subject fires. Subscriptions go into disposables, and clear() closes the Realm instance
 * opened at construction, so nothing should use this view model after clear().
 */
package tech.lorririx.feed.modules.feed

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.repositories.CompanyRepository
import tech.lorririx.android.core.utils.RealmProvider
import tech.lorririx.feed.repositories.FeedRepository
import tech.lorririx.feed.repositories.cache.FeedEntryRepository

class FeedViewModel : BaseFragmentViewModel() {

    /**
     * Opened when the view model is built and held until clear().
     */
    private val realm = RealmProvider.getRealmInstance()

    var feedRepository = FeedRepository
    private var userRepository = CompanyRepository
    val messageSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val feedPosts: BehaviorSubject<List<Any>> = BehaviorSubject.createDefault(listOf())

    // fetching new posts started while the post list is empty
    val emptyFeedSubject = BehaviorSubject.create<Marker>()
    // fetching new posts completed
    val fetchCompleteSubject = BehaviorSubject.create<Marker>()
    // fetching new posts failed while the post list is empty
    val errorEmptySubject = BehaviorSubject.create<Marker>()
    // fetching new posts failed while the post list has data
    val errorWithPostsSubject = BehaviorSubject.create<Marker>()

    // fetching older posts failed
    val olderErrorSubject = BehaviorSubject.create<Marker>()

    val isFetchingOlder = BehaviorSubject.createDefault(false)
    val isOlderLoading = BehaviorSubject.createDefault(false)

    override fun start() {
        // query cached posts
        feedRepository.queryEntries(realm)
            .subscribeBy(
                onNext = { feedEntries ->
                    val output = mutableListOf<Any>()
                    output.addAll(feedEntries)
                    if (feedEntries.size > 0) {
                        // The "Footer" string follows the entries only when there is at least one,
                        // so an empty cache publishes an empty list, which the fetch methods read
                        // as the empty state.
                        output.add("Footer")
                    }
                    feedPosts.onNext(output)
                }
            )
            .addTo(disposables)

        CompanyRepository.company?.logo?.let {
            messageSubject.onNext(it)
        }
    }

    override fun resume() {
        // Every resume starts a fetch of the newest posts.
        fetchNewestPosts()
    }


    /**
     * Pull to refresh: fetches the newest posts, with the refresh indicator on until that ends.
     */
    fun refreshFeed() {
        // Turned on before the fetch; doFinally in fetchNewestPosts turns it off after both
        // success and error.
        isOlderLoading.onNext(true)
        fetchNewestPosts()
    }

    fun fetchNewestPosts() {
        feedRepository.fetchNewerEntries()
            .doOnSubscribe {
                // The !! holds because feedPosts starts with an empty-list default; this check
                // runs when the fetch is subscribed.
                if (feedPosts.value!!.isEmpty()) {
                    emptyFeedSubject.onNext(Marker)
                }
            }
            .doFinally { isOlderLoading.onNext(false) }
            .subscribeBy(
                onError = {
                    if (feedPosts.value!!.isEmpty()) {
                        errorEmptySubject.onNext(Marker)
                    } else {
                        errorWithPostsSubject.onNext(Marker)
                    }
                },
                onComplete = {
                    fetchCompleteSubject.onNext(Marker)
                }
            )
            .addTo(disposables)
    }

    fun fetchOlderPosts() {
        // Skips the call while an older fetch is running or once the repository reports the end of
        // the list.
        if (isFetchingOlder.value!! || FeedRepository.getIsEndOfList()) return

        // The older page is requested up to the oldest cached createdAt.
        val dateTo = FeedEntryRepository.getOldestCreatedAt()
        // message is built but not used
        "fetchOlderEntries dateTo = $dateTo"

        feedRepository.fetchEntries(dateTo = dateTo)
            .doOnSubscribe {
                isFetchingOlder.onNext(true)
            }
            .doOnError {
                isFetchingOlder.onNext(false)
            }
            .doFinally {
                // Clears the flag after success or failure so a later call can load the next page.
                isFetchingOlder.onNext(false)
            }
            .subscribeBy(
                onError = { olderErrorSubject.onNext(Marker) }
            )
            .addTo(disposables)
    }

    override fun clear() {
        super.clear()
        // Closes the Realm instance that the cached-post query from start() reads from.
        realm.close()
    }
}
