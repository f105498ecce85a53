/*
 * Loads the cart and its item count for the logged-in user's current store, and keeps a cached
 * count in AppPrefs. Each load reads both ids from AppPrefs, runs the request on the io scheduler
 * and delivers results on the main thread. Results arrive through a subject returned at once, and
 * failures arrive as message-only Throwables. If either id is missing, the user is logged out and
 * no request is sent.
 */
package tech.lorririx.store.repositories

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.CompletableSubject
import retrofit2.HttpException
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.android.core.utils.logout.AutoLogout
import tech.lorririx.store.model.Cart
import tech.lorririx.store.repositories.networking.cart.StoreCartApi

object CartRepository : BaseRepository<StoreCartApi>(StoreCartApi::class.java, "https://store.example/rest/") {

    /**
     * Adds count (a negative count subtracts) only when a count is already cached. For example, a
     * cached 3 plus 2 stores 5, while a null cache stays null until loadCartCount sets it.
     */
    fun updateCachedCartCount(count: Int) {
        AppPrefs.cartCount?.apply {
            AppPrefs.cartCount = this + count
        }
    }

    /**
     * Gives 0 when no count has been cached.
     */
    fun getCachedCartCount() = AppPrefs.cartCount ?: 0

    fun loadCart(): AsyncSubject<Cart> {
        // An AsyncSubject emits only its last value and only once it completes, so success must
        // call onNext and then onComplete.
        val success = AsyncSubject.create<Cart>()

        val customer = AppPrefs.user?.userId
        val storeId = AppPrefs.store?.storeId

        // Without both ids the request is skipped, and the returned subject gets no event from
        // this call.
        if (customer != null && storeId != null) {
            repositoryApi.getCart(customer, storeId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onSuccess = { cart ->
                                success.onNext(cart)
                                success.onComplete()
                            },
                            onError = { throwable ->
                                var serverMessage = StormApplication.appContext.getString(R.string.generic_error_message)
                                if (throwable is HttpException) {
                                    serverMessage = CartRepository.extractServerMessage(throwable.response()?.errorBody())
                                }
                                success.onError(Throwable(serverMessage))
                            }
                    )
        } else {
            AutoLogout.showMessageAndLogout()
        }

        return success
    }

    fun loadCartCount(): CompletableSubject {
        val success = CompletableSubject.create()

        val customer = AppPrefs.user?.userId
        val storeId = AppPrefs.store?.storeId

        if (customer != null && storeId != null) {
            // On success, the fetched count replaces the cached one before completion, so
            // getCachedCartCount already returns it when subscribers are notified.
            repositoryApi.getCartCount(customer, storeId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onSuccess = { cartCount ->
                                AppPrefs.cartCount = cartCount
                                success.onComplete()
                            },
                            onError = { throwable ->
                                var serverMessage = StormApplication.appContext.getString(R.string.generic_error_message)
                                if (throwable is HttpException) {
                                    serverMessage = CartRepository.extractServerMessage(throwable.response()?.errorBody())
                                }
                                success.onError(Throwable(serverMessage))
                            }
                    )
        } else {
            AutoLogout.showMessageAndLogout()
        }

        return success
    }
}
