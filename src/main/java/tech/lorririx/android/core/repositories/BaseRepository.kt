package tech.lorririx.android.core.repositories

import com.google.gson.Gson
import java.net.URI
import okhttp3.ResponseBody
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.response.StoreErrorResponse
import tech.lorririx.android.core.repositories.networking.AuthInterceptor
import tech.lorririx.android.core.user.ErrorResponse

/**
 * Builds the Retrofit API of one backend. Authenticated repositories send the stored access token
 * through AuthInterceptor. Every request, also to a full URL given per call, goes to backend.url
 * when that is set.
 */
abstract class BaseRepository<T>(apiClass: Class<T>, baseUrl: String, authenticated: Boolean = true) {

    val repositoryApi: T = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder()
                    .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().url(backendUrl(chain.request().url().toString())).build()) }
                    .apply { if (authenticated) addInterceptor(AuthInterceptor()) }
                    .build())
            .build()
            .create(apiClass)

    /**
     * The "message" of an error body, or the generic message when there is none.
     */
    fun extractErrorMessage(errorBody: ResponseBody?): String =
            readMessage { Gson().fromJson(errorBody?.charStream(), ErrorResponse::class.java)?.message }

    /**
     * The "message" of the store's error body, or the generic message when there is none.
     */
    fun extractServerMessage(errorBody: ResponseBody?): String =
            readMessage { Gson().fromJson(errorBody?.charStream(), StoreErrorResponse::class.java)?.message }

    private fun readMessage(read: () -> String?): String =
            (try { read() } catch (e: Exception) { null })
                    ?: StormApplication.appContext.getString(R.string.generic_error_message)

    companion object {
        /**
         * The system property backend.url, when set, replaces the scheme, host and port of the
         * given URL and keeps its path.
         */
        @JvmStatic
        fun backendUrl(url: String): String {
            val backend = System.getProperty("backend.url") ?: return url
            val uri = URI(url)
            return backend.trimEnd('/') + uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
        }
    }
}
