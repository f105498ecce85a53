package tech.lorririx.android.core.repositories

import android.support.v4.content.FileProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.lorririx.TestBackend
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.user.Agreement

@RunWith(RobolectricTestRunner::class)
class AgreementAndDocumentTest {

    private fun agreed(userId: String, companyId: String): Boolean {
        val subject = AsyncSubject.create<Boolean>()
        AgreementRepository.repositoryApi.getUserAgreement(userId, companyId, "privacy_statement")
                .subscribeOn(Schedulers.io())
                .subscribeBy(ValidateErrorHandler(subject), ValidateSuccessHandler(subject))
        await { subject.hasComplete() || subject.hasThrowable() }
        return subject.value!!
    }

    @Test
    fun thePrivacyStatementIsFetchedAndOnceConfirmedNotAskedAgain() {
        TestBackend.reset()
        val user = TestBackend.signIn(TestBackend.NOT_AGREED_USER).value!!
        val companyId = AppPrefs.company!!.id!!

        val latest = AsyncSubject.create<Agreement>()
        AgreementRepository.repositoryApi.getAgreement(companyId, "privacy_statement")
                .subscribeOn(Schedulers.io())
                .subscribeBy(AgreementsErrorHandler(latest), AgreementsLoadedHandler(latest))
        await { latest.hasComplete() }
        assertTrue(latest.value!!.content!!.isNotBlank())

        assertFalse(agreed(user.userId!!, companyId))
        assertEquals(false, AppPrefs.userHasAgreed)

        var confirmed = false
        AgreementRepository.confirmAgreement(latest.value!!.id!!, user.userId!!).subscribeBy(onError = { throw it }, onComplete = { confirmed = true })
        await { confirmed }
        assertEquals(true, AppPrefs.userHasAgreed)
        assertTrue(agreed(user.userId!!, companyId))
    }

    @Test
    fun aDocumentIsDownloadedToTheAppsFilesAndOfferedThroughTheFileProvider() {
        TestBackend.reset()
        val url = "https://storage.example/files/handbook.pdf"
        val saved = BehaviorSubject.create<File>()
        var file: File? = null
        saved.subscribe { file = it }
        DocumentsRepository.activeDownloads.add(url)
        DocumentsRepository.repositoryApi.downloadFileWithUrl(url)
                .subscribeOn(Schedulers.io())
                .subscribeBy(DocumentsRepository.DownloadErrorHandler(url, saved), DocumentsRepository.DownloadFileAction("handbook.pdf", saved, url))
        await { saved.hasComplete() || saved.hasThrowable() }

        assertTrue(file!!.readBytes().copyOfRange(0, 4).contentEquals("%PDF".toByteArray()))
        assertFalse(DocumentsRepository.activeDownloads.contains(url))
        val uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "tech.lorririx.android.provider", file!!)
        assertEquals("content://tech.lorririx.android.provider/documents/handbook.pdf", uri.toString())
    }
}
