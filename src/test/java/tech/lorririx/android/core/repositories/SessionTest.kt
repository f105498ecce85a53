package tech.lorririx.android.core.repositories

import io.reactivex.rxkotlin.subscribeBy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
    fun signInStoresTheSessionAndEmitsTheUserOrSaysWhyNot() {
        TestBackend.reset()
        val wrong = TestBackend.signIn(AGREED_USER, "not-the-password")
        assertEquals("Sorry. Your username/password is invalid. Please try again.", wrong.throwable!!.message)
        assertNull(AppPrefs.user)

        val user = TestBackend.signIn(AGREED_USER).value!!
        assertEquals(AGREED_USER, user.username)
        assertEquals(user.userId, AppPrefs.user!!.userId)
        assertEquals("HARBOR", AppPrefs.company!!.code)
        assertNotNull(AppPrefs.oAuth!!.accessToken)
        assertEquals(36, AppPrefs.getString("device_id")!!.length)
    }

    @Test
    fun theAppTokenIsFetchedBeforeSignUpOrPasswordReset() {
        val server = TestBackend.reset()
        var done = false
        OAuthRepository.requestAccessToken().subscribeBy(onError = { throw it }, onComplete = { done = true })
        await { done }
        assertNotNull(AppPrefs.oAuth!!.accessToken)
        assertTrue(server.lastBody("/core/V1/oauth/token").contains("client_credentials"))
    }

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
        assertEquals(1, server.requests().count { it.startsWith("POST /core/V1/oauth/token") })
        assertNotNull(UserRepository.getUser()!!.firstName)

        server.expireAccessTokens()
        server.expireRefreshTokens()
        var failed = false
        UserRepository.fetchUserProfile().subscribeBy(onError = { failed = true }, onComplete = {})
        await { failed }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val logout = app.nextStartedService
        assertEquals(LogoutIntentService::class.java.name, logout.component!!.className)

        Robolectric.buildIntentService(LogoutIntentService::class.java, logout).create().handleIntent()
        assertNull(AppPrefs.user)
        assertNull(AppPrefs.oAuth)
        assertEquals("storm://app-host.example/login", app.nextStartedActivity.dataString)
    }
}
