package tech.lorririx

import android.os.Looper
import android.support.v4.content.FileProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import java.util.UUID
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.common.AppConfig
import tech.lorririx.android.core.repositories.LoginRepository
import tech.lorririx.android.core.repositories.networking.login.request.LoginRequest
import tech.lorririx.android.core.user.User
import tech.lorririx.server.StubServer

/**
 * The replacement server on a free loopback port, which the app reaches through backend.url,
 * and what the tests share to wait for the app's background work.
 */
object TestBackend {
    val server: StubServer by lazy { StubServer.start(0).also { System.setProperty("backend.url", it.url()) } }

    const val AGREED_USER = "ana.reyes@harborlane.example"
    const val NOT_AGREED_USER = "ben.cruz@harborlane.example"
    const val PASSWORD = "Harbor#2024"

    /** Starts the server (once) and forgets any session of an earlier test. */
    fun reset(): StubServer {
        server.clearRequests()
        AppPrefs.preferences.edit().clear().commit()
        // as in a new app process: FileProvider would keep the storage roots (a new folder per test) of an earlier test
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return server
    }

    /** Runs the main looper until the condition holds, while background calls complete. */
    fun await(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Signs in as the login screen does, through the core's login handlers. */
    fun signIn(username: String, password: String = PASSWORD): AsyncSubject<User> {
        val subject = AsyncSubject.create<User>()
        val deviceId = UUID.randomUUID().toString()
        LoginRepository.repositoryApi
                .login(LoginRequest(AppConfig.clientId(), AppConfig.clientSecret(), password, UUID.randomUUID().toString(), deviceId, username))
                .subscribeOn(Schedulers.io())
                .subscribeBy(LoginRepository.LoginErrorHandler(subject), LoginRepository.LoginSuccessHandler(deviceId, subject))
        await { subject.hasComplete() || subject.hasThrowable() }
        return subject
    }
}
