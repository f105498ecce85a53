/*
 * Fetches the store's banner list through the banner API on the io scheduler, stores up to four
 * banners in AppPrefs as Gson JSON strings, and reports only completion or the fetch's error.
 */
package tech.lorririx.store.repositories

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.repositories.BaseRepository
import tech.lorririx.store.repositories.networking.banner.StoreBannerApi

/**
 * repositoryApi used below comes from BaseRepository, which is given the banner API class and the
 * store REST root.
 */
object StoreBannerRepository : BaseRepository<StoreBannerApi>(StoreBannerApi::class.java, "https://store.example/rest/") {

    /**
     * Saves the first four banners, in order, under AppPrefs "banner_1" to "banner_4".
     */
    fun loadBanners(): Completable = repositoryApi.getBanners()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { banners ->
                banners.take(4).forEachIndexed { i, banner -> AppPrefs.putString("banner_${i + 1}", Gson().toJson(banner)) }
            }
            .ignoreElement()
}
