package tech.lorririx.android.core.repositories

import java.net.URI
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tech.lorririx.android.core.repositories.networking.AuthInterceptor

/**
 * Builds the Retrofit API of one backend. Authenticated repositories send the stored access token
 * through AuthInterceptor.
 */
abstract class BaseRepository<T>(apiClass: Class<T>, baseUrl: String, authenticated: Boolean = true) {

    val repositoryApi: T = Retrofit.Builder()
            .baseUrl(backendUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().apply { if (authenticated) addInterceptor(AuthInterceptor()) }.build())
            .build()
            .create(apiClass)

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
