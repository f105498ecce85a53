/*
 * Fetches the signed-in user's profile and caches it as JSON in the preferences. The getters parse
 * it back from there and give null until some profile has been stored.
 */
package tech.lorririx.android.core.repositories

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.repositories.networking.user.UserApi
import tech.lorririx.android.core.user2.UserData
import tech.lorririx.android.core.user2.UserInformation

/**
 * The signed-in user's profile, kept in the preferences under "user_information".
 */
object UserRepository : BaseRepository<UserApi>(UserApi::class.java, "https://api.vendor.example/core/") {

    /**
     * Parses the stored JSON anew on each call, so callers get a fresh object.
     */
    fun getStoredUserProfile(): UserInformation? =
            AppPrefs.getString("user_information")?.let { Gson().fromJson(it, UserInformation::class.java) }

    fun getUser(): UserData? = getStoredUserProfile()?.user

    /**
     * Fetches the profile of the signed-in user and stores it. Any failure becomes the generic
     * message.
     */
    fun fetchUserProfile(): Completable {
        val user = AppPrefs.user
        // Without a stored user both ids are empty strings and the request is still sent. Null or
        // empty results throw in doOnSuccess and also end as the generic message.
        return repositoryApi.getUserProfile(user?.companyId.orEmpty(), user?.userId.orEmpty())
                .doOnSuccess { AppPrefs.putString("user_information", Gson().toJson(it.results!!.first())) }
                .ignoreElement()
                .onErrorResumeNext { Completable.error(Throwable(StormApplication.appContext.getString(R.string.generic_error_message))) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
