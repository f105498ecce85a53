/*
 * Loads one page of products for the store saved in AppPrefs and hands the result back through an
 * AsyncSubject, which delivers only its last value once it completes. The request runs on the IO
 * scheduler and its result is observed on the Android main thread. On success the response is
 * emitted and the subject completed. On failure an HTTP error body becomes the server's message
 * through extractServerMessage, and any other error gets the generic string resource. The two
 * nested classes bind the same error and success steps to a given subject as reusable functions.
 */
package tech.lorririx.store.repositories

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import retrofit2.HttpException
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.store.Filter
import tech.lorririx.android.core.store.SortOrder
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.store.repositories.networking.product.StoreProductApi
import tech.lorririx.store.repositories.networking.product.response.ProductSearchResponse

object StoreProductRepository : BaseRepository<StoreProductApi>(StoreProductApi::class.java, "https://shop.example/rest/") {

    /**
     * The request is built from the given repository's repositoryApi; a null filter or sortOrder
     * sends each of its fields as null.
     */
    fun loadProducts(
        repository: StoreProductRepository,
        filter: Filter?,
        sortOrder: SortOrder?,
        page: Int
    ): AsyncSubject<ProductSearchResponse> {

        // Subscribers get the final value or error even if they subscribe after the request has
        // finished.
        val subject = AsyncSubject.create<ProductSearchResponse>()
        val storeId = AppPrefs.store?.storeId

        // Without a selected store nothing is requested and the subject is returned unfinished
        if (storeId != null) {
            // The page size is fixed at 10; only page changes between calls.
            repository.repositoryApi.getStoreProducts(
                storeId,
                filter?.field,
                filter?.value,
                filter?.conditionType,
                sortOrder?.field,
                sortOrder?.direction,
                10,
                page
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        var errorMessage =
                            StormApplication.appContext.getString(R.string.generic_error_message)
                        if (it is HttpException) {
                            // Only HTTP errors replace the generic text, so a failure with no
                            // server response keeps the generic message.
                            errorMessage = extractServerMessage(it.response()?.errorBody())
                        }
                        subject.onError(Throwable(errorMessage))
                    },
                    onSuccess = {
                        subject.onNext(it)
                        subject.onComplete()
                    }
                )
        }

        // Returned at once, before the request has finished.
        return subject
    }

    /**
     * Fails the subject with the server's message for an HTTP error, else with the generic one.
     */
    class HttpErrorHandler<T : Any>(private val subject: AsyncSubject<T>) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            var message = StormApplication.appContext.getString(R.string.generic_error_message)
            if (throwable is HttpException) {
                message = extractServerMessage(throwable.response()?.errorBody())
            }
            // Only the message is passed on, so the original exception's type and stack are not
            // kept.
            subject.onError(Throwable(message))
        }
    }

    /**
     * Emits the response, then completes the subject.
     */
    class ResponseSuccessHandler<T : Any>(private val subject: AsyncSubject<T>) : (T) -> Unit {
        override fun invoke(response: T) {
            subject.onNext(response)
            // Completion must follow onNext, because AsyncSubject emits the value only when it
            // completes.
            subject.onComplete()
        }
    }
}
