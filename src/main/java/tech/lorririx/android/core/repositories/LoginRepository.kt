/*
 * Handles login results. On success the response's company, user, oAuth and device id are saved in
 * AppPrefs and the user is emitted; on failure the throwable is turned into a user-facing message.
 * Both handlers report through an AsyncSubject<User>.
 */
package tech.lorririx.android.core.repositories

import com.google.gson.Gson
import io.reactivex.subjects.AsyncSubject
import java.io.IOException
import retrofit2.HttpException
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.user.User
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.android.core.repositories.networking.login.LoginApi
import tech.lorririx.android.core.repositories.networking.login.response.LoginResponse

object LoginRepository : BaseRepository<LoginApi>(LoginApi::class.java, "https://api.vendor.example/core/", false) {

  /**
   * Persists the company, oAuth and user from the first LoginResponse before emitting the user.
   * An empty results list makes first() throw.
   */
  class LoginSuccessHandler(
      private val deviceId: String?,
      private val subject: AsyncSubject<User>
  ) : (ResultList<LoginResponse>) -> Unit {
    override fun invoke(result: ResultList<LoginResponse>) {
      // Company and user are stored as JSON strings under fixed keys, while oAuth goes through the
      // AppPrefs property.
      Gson().toJson(result.results!!.first().company).apply { AppPrefs.putString("company", this) }
      AppPrefs.oAuth = result.results!!.first().oAuth
      Gson().toJson(result.results!!.first().user).apply { AppPrefs.putString("user", this) }
      // A null deviceId is stored as an empty string, so the key is always written.
      AppPrefs.putString("device_id", deviceId ?: "")
      // Prefs are written before emitting, so a subscriber can read the saved user at once; a null
      // user throws here after the prefs are already saved.
      subject.onNext(result.results!!.first().user!!)
      subject.onComplete()
    }
  }

  /**
   * Maps failures to messages: HTTP 400 means bad credentials, 409 and 422 get fixed status texts,
   * other HTTP codes get the server error string, IOException gets the no-internet string, and
   * anything else gets the generic one. Only onError is called, which already ends the
   * AsyncSubject.
   */
  class LoginErrorHandler(private val subject: AsyncSubject<User>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
      val genericErrorMessage = StormApplication.appContext.getString(R.string.generic_error_message)
      when (throwable) {
        is HttpException -> {
          val responseBody = throwable.response().errorBody()
          val errorBody = responseBody?.string()
          when (throwable.code()) {
            400 -> {
              subject.onError(Throwable("Sorry. Your username/password is invalid. Please try again."))
            }

            409 -> {
              subject.onError(Throwable("Conflict"))
            }

            422 -> {
              subject.onError(Throwable("Unprocessable Entity"))
            }

            else -> {
              subject.onError(Throwable(StormApplication.appContext.getString(R.string.server_error_message)))
            }

          }
        }

        is IOException -> subject.onError(Throwable(StormApplication.appContext.getString(R.string.no_internet_error_message)))

        else -> subject.onError(Throwable(genericErrorMessage))
      }
    }
  }

}
