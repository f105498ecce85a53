/*
 * Retrofit interface that fetches the store banner list with a single GET.
 */
package tech.lorririx.store.repositories.networking.banner

import io.reactivex.Single
import retrofit2.http.GET
import tech.lorririx.android.core.store.StoreBanner

interface StoreBannerApi {

    @GET("V1/banners")
    fun getBanners(): Single<List<StoreBanner>>
}
