/*
 * Backs the temporary store home screen by publishing the company logo, store links, loading
 * state, errors and a load-finished signal through Rx subjects that the fragment observes. start
 * pushes the cached logo, and loadStore runs the store, banner and category loads one after
 * another.
 */
package tech.lorririx.store.modules.temporaryhome

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.repositories.CompanyRepository
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.store.repositories.CategoryRepository
import tech.lorririx.store.repositories.CompanyStoreRepository
import tech.lorririx.store.repositories.StoreBannerRepository

class StoreTemporaryHomeFragmentViewModel : BaseFragmentViewModel() {

    val openStoreUrlSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * A BehaviorSubject keeps the last logo, so an observer that subscribes after start still
     * receives it.
     */
    val companyLogoUrl: BehaviorSubject<String> = BehaviorSubject.create()

    /** The store, its banners and categories are saved: the category screen can open. */
    val storeLoadedSubject: PublishSubject<Marker> = PublishSubject.create()
    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    val errorSubject: PublishSubject<String> = PublishSubject.create()

    private val repository = CompanyRepository

    override fun start() {
        // With no company or no logo, nothing is emitted.
        repository.company?.logo?.let { logo ->
            companyLogoUrl.onNext(logo)
        }
    }

    /**
     * Loads the company's store (saved as AppPrefs "store"), then its banners and its categories
     * (saved for the category and product screens). With no company, nothing is loaded.
     */
    fun loadStore() {
        val companyId = repository.company?.id ?: return
        // andThen starts each load only after the previous one completes, and the first failure
        // skips the rest. Loading turns true on subscribe and false on completion, error or
        // disposal. HTTP errors report the server's message from the error body, and all other
        // errors report a generic string.
        CompanyStoreRepository.loadStore(companyId)
                .andThen(StoreBannerRepository.loadBanners())
                .andThen(CategoryRepository.loadCategories())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingSubject.onNext(true) }
                .doFinally { loadingSubject.onNext(false) }
                .subscribeBy(onError = {
                    errorSubject.onNext(if (it is HttpException) CategoryRepository.extractServerMessage(it.response()?.errorBody())
                            else StormApplication.appContext.getString(R.string.generic_error_message))
                }, onComplete = { storeLoadedSubject.onNext(Marker) })
                .addTo(disposables)
    }
}
