package tech.lorririx.android.core.repositories

import io.reactivex.w

import okhttp3.ad

import retrofit2.http.GET
import retrofit2.http.Url

interface FileApi {

    /**
     * The full URL is given per call and overrides Retrofit's base URL.
     */
    @GET
    fun downloadFileWithUrl(@Url fileUrl: String): w<ad>
}
