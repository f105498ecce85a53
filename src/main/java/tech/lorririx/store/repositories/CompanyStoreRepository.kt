package tech.lorririx.store.repositories

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.store.repositories.networking.companystore.CompanyStoreApi

object CompanyStoreRepository : BaseRepository<CompanyStoreApi>(CompanyStoreApi::class.java, "https://store.example/rest/") {

    /**
     * Saves the company's store under AppPrefs "store" (read back as core store.Store), whose
     * store id every cart and product call sends. A company without a store keeps what was saved.
     */
    fun loadStore(companyId: String): Completable = repositoryApi.getCompanyStore(companyId)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { list -> list.results?.firstOrNull()?.let { AppPrefs.putString("store", Gson().toJson(it)) } }
            .ignoreElement()
}
