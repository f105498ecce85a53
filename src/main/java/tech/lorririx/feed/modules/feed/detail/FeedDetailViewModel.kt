/*
 * Backs a feed entry's detail screen by turning one stored entry into display values the view
 * binds to. On creation it opens a Realm instance, observes the entry whose id is entryId and asks
 * FeedRepository to fetch that entry from the network. Each entry is mapped through
 * FeedItemViewModel into BehaviorSubjects, so a view that subscribes late still gets the latest
 * values. downloadFile reports through downloadedFile or errorMessage and tracks in-flight URLs in
 * DocumentsRepository.activeDownloads. Every subscription goes into disposables, and onDestroy
 * closes the Realm opened in onCreate.
 */
package tech.lorririx.feed.modules.feed.detail

import android.net.Uri
import android.text.Spanned
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import java.io.File
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.feed.FeedItem
import tech.lorririx.android.core.feed.Media
import tech.lorririx.android.core.repositories.DocumentsRepository
import tech.lorririx.android.core.utils.RealmProvider
import tech.lorririx.feed.modules.feed.FeedItemViewModel
import tech.lorririx.feed.repositories.FeedRepository

class FeedDetailViewModel : BaseViewModel() {

    /**
     * Must be set before onCreate; if it is null, nothing is queried or fetched and only an entity
     * assigned directly is shown.
     */
    var entryId: String? = null
    private lateinit var realm: Realm
    private var repository: FeedRepository = FeedRepository

    val title = BehaviorSubject.create<String>()
    val description = BehaviorSubject.create<Spanned>()
    val mediaItems = BehaviorSubject.create<List<Media>>()
    val author = BehaviorSubject.create<String>()
    val dateText = BehaviorSubject.create<String>()
    val category = BehaviorSubject.create<String>()
    val avatarUrl = BehaviorSubject.create<String>()
    val videoUrl = BehaviorSubject.create<String>()
    val attachments = BehaviorSubject.create<List<Media>>()
    val imageVisibility = BehaviorSubject.create<Int>()
    val videoVisibility = BehaviorSubject.create<Int>()
    val tabIndicatorVisibility = BehaviorSubject.create<Int>()
    val errorMessage = BehaviorSubject.create<String>()
    val downloadedFile = BehaviorSubject.create<File>()
    /**
     * Replaced by each emission of the entry query; updateViews reads it and does nothing while it
     * is null.
     */
    var entity: FeedItem? = null
    var shouldAutoPlayVideo = false
    var pendingUrl: String? = null

    override fun onCreate() {
        super.onCreate()
        realm = RealmProvider.getRealmInstance()

        // Inside run, this@run is the non-null entryId string.
        entryId?.run {
            // Each emission replaces entity and re-renders every subject.
            repository.queryEntry(realm, this@run).subscribeBy(onNext = {
                entity = it
                updateViews()
            }).addTo(disposables)

            // The returned CompletableSubject is not observed here, so a failed fetch produces no
            // message on this screen.
            repository.fetchEntries(id = this@run)
        }
        // Renders at once from an entity assigned before onCreate, and does nothing if none was.
        updateViews()
    }

    fun updateViews() {
        entity?.let {
            val viewModel = FeedItemViewModel(it)
            title.onNext(viewModel.title)
            description.onNext(viewModel.feedContent)
            category.onNext(viewModel.category)
            mediaItems.onNext(viewModel.imageAndVideoList)
            author.onNext(viewModel.authorName)
            dateText.onNext(viewModel.datePostedOrEdited)
            // A null avatar URL is skipped, so avatarUrl keeps its previous value, if any.
            viewModel.avatarUrl?.let {
                avatarUrl.onNext(it)
            }
            tabIndicatorVisibility.onNext(viewModel.tabIndicatorVisibility)
            // The first attachment decides whether the video or the image is shown
            if (viewModel.imageAndVideoList.isNotEmpty()) {
                val firstMediaItem = viewModel.imageAndVideoList.first()
                // For example, a first item typed "video" shows the video view and publishes its
                // fileUrl. Any other type shows the image view and leaves videoUrl unchanged.
                if (firstMediaItem.mediaType == "video") {
                    videoVisibility.onNext(View.VISIBLE)
                    imageVisibility.onNext(View.GONE)
                    videoUrl.onNext(firstMediaItem.fileUrl)
                } else {
                    videoVisibility.onNext(View.GONE)
                    imageVisibility.onNext(View.VISIBLE)
                }

            } else {
                videoVisibility.onNext(View.GONE)
                imageVisibility.onNext(View.GONE)
            }
            attachments.onNext(viewModel.fileAttachmentsList)
        }
    }

    /**
     * The result arrives on downloadedFile and any error message on errorMessage. It reuses a
     * saved file, rejects a URL that is already downloading, or downloads the file on the io
     * scheduler and saves it.
     */
    fun downloadFile(url: String) {
        // Gathers the three outcomes (already downloading, already saved, freshly downloaded) into
        // the single handler at the end of the method.
        val subject = BehaviorSubject.create<File>()
        if (DocumentsRepository.activeDownloads.contains(url)) {
            subject.onError(Throwable("File is already downloading."))
        } else {
            val uri: Uri = Uri.parse(url)
            // The saved file is named only by the URL's last path segment. For example,
            // ".../docs/report.pdf" becomes "report.pdf", so URLs with the same final segment
            // share one file.
            val lastPathSegment: String = uri.lastPathSegment
            val directory = File(DocumentsRepository.documentsFolder)
            // Reuse a copy already saved in external storage
            val existingFile = File(directory, lastPathSegment).takeIf { it.exists() }
            if (existingFile != null) {
                subject.onNext(existingFile)
            } else {
                // Registered before the request starts. It is removed on error, on a failed write,
                // on success or on disposal, so a repeat call during the download is rejected.
                DocumentsRepository.activeDownloads.add(url)
                DocumentsRepository.repositoryApi.downloadFileWithUrl(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose { DocumentsRepository.activeDownloads.remove(url) }
                        .subscribeBy(onError = {
                            DocumentsRepository.activeDownloads.remove(url)
                            subject.onError(it)
                        }, onSuccess = { body ->
                            val savedFile = File(DocumentsRepository.documentsFolder, lastPathSegment)
                            try {
                                // The use blocks close both the response stream and the file
                                // stream even when copying throws.
                                body.byteStream().use { input ->
                                    savedFile.outputStream().use { output -> input.copyTo(output) }
                                }
                            } catch (e: Exception) {
                                // Deletes the partial file so the existence check above won't hand
                                // it out on a later call.
                                savedFile.delete()
                                DocumentsRepository.activeDownloads.remove(url)
                                subject.onError(e)
                                return@subscribeBy
                            }
                            DocumentsRepository.activeDownloads.remove(url)
                            subject.onNext(savedFile)
                        }).addTo(disposables)
            }
        }

        // Errors with a null message are dropped.
        subject.subscribeBy(onError = {
            it.message?.let(errorMessage::onNext)
        }, onNext = {
            downloadedFile.onNext(it)
        }).addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // realm is lateinit, so calling this without a prior onCreate throws.
        realm.close()
    }
}
