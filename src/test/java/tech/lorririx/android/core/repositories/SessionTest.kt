/*
 * Tests token refresh against the stub server. After a sign-in, expired access tokens make a
 * profile fetch refresh once and still succeed with a new token. Once the refresh token has also
 * expired, the fetch fails and log-out is started.
 */
package tech.lorririx.android.core.repositories

import io.reactivex.rxkotlin.subscribeBy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.lorririx.TestBackend
import tech.lorririx.TestBackend.AGREED_USER
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.utils.logout.LogoutIntentService

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Test
    fun anExpiredTokenIsRefreshedOnceAndARefusedRefreshLogsOut() {
        val server = TestBackend.reset()
        TestBackend.signIn(AGREED_USER)
        val firstToken = AppPrefs.oAuth!!.accessToken

        server.expireAccessTokens()
        var done = false
        UserRepository.fetchUserProfile().subscribeBy(onError = { throw it }, onComplete = { done = true })
        await { done }
        assertNotEquals(firstToken, AppPrefs.oAuth!!.accessToken)
        // The request log was cleared by reset, so exactly one token request means the refresh was
        // not repeated.
        assertEquals(1, server.requests().count { it.startsWith("POST /core/V1/oauth/token") })
        assertNotNull(UserRepository.getUser()!!.firstName)

        server.expireAccessTokens()
        server.expireRefreshTokens()
        var failed = false
        UserRepository.fetchUserProfile().subscribeBy(onError = { failed = true }, onComplete = {})
        await { failed }
        // The refused refresh must start LogoutIntentService. This test checks only that the
        // service was started, not its work.
        val logout = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(LogoutIntentService::class.java.name, logout.component!!.className)
    }
}
