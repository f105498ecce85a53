/*
 * Retrofit endpoint that downloads the raw response body from whatever URL is passed in, full or
 * relative to the base.
 */
package tech.lorririx.android.core.repositories

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

interface FileApi {

    @GET
    fun downloadFileWithUrl(@Url fileUrl: String): Single<ResponseBody>
}
