/*
 * Retrofit endpoint that POSTs a caller-built request body to V1/file and emits the parsed upload
 * results once as an RxJava Single.
 */
package tech.lorririx.android.core.repositories.networking.upload

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

import tech.lorririx.android.core.response.ApiList

interface UploadApi {

    @POST("V1/file")
    fun uploadFile(@Body fileBody: RequestBody): Single<ApiList<UploadResponse>>

}
