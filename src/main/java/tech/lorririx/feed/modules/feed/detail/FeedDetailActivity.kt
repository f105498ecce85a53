/*
 * Shows one feed entry: its author, avatar, title, text, category and date, a pager of media, a
 * video player and a list of attachments. The entry id and auto-play flag come from the launch
 * intent into FeedDetailViewModel. setupObservers binds each view-model stream to its view, and
 * initViews turns adapter taps into view-model work. An attachment download passes a
 * storage-permission check first, and its URL is held in pendingUrl while the request is open. The
 * finished file from downloadedFile is handed to another app with ACTION_VIEW, and every
 * subscription is added to disposables.
 */
package tech.lorririx.feed.modules.feed.detail

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.support.design.widget.TabLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v4.view.ViewPager
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.MediaController
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.activity_feed_detail.*

import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.feed.Media
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.feed.R
import tech.lorririx.feed.modules.feed.MediaPagerAdapter

class FeedDetailActivity : BaseActivity() {

    /**
     * One view model per activity; the adapters, observers and permission callback all go through
     * this instance.
     */
    override val viewModel: FeedDetailViewModel = FeedDetailViewModel()

    override val snackbarViewId: Int = R.id.corFeedDetail

    override val screenName: String = "Feed Detail Activity"

    override val layoutResId: Int = R.layout.activity_feed_detail

    /**
     * Pager adapter fed by viewModel.mediaItems; its playClicks drive the video slot.
     */
    val mediaAdapter: MediaPagerAdapter = MediaPagerAdapter()

    /**
     * Fed by viewModel.attachments; its clicks lead to downloadAttachment.
     */
    val attachmentAdapter: AttachmentAdapter = AttachmentAdapter()

    override fun onBeforeContentView() {
        // The launching intent must carry extras, or this throws. shouldAutoPlayVideo holds the auto-play
        // flag, which is false when absent, and onAfterContentView reads it to decide whether to
        // start playback.
        viewModel.entryId = intent.extras.getString("feed_item_id")
        viewModel.shouldAutoPlayVideo = intent.extras.getBoolean("feed_should_auto_play_video", false)
    }

    override fun initViews() {
        // Attachment taps go through downloadAttachment so the storage permission is checked
        // before any download. The subscription ends with disposables.
        attachmentAdapter.clicks.subscribeBy(onNext = {
            downloadAttachment(this, it)
        }).addTo(disposables)

        // A play tap on a video page of the pager plays that video in the video slot.
        mediaAdapter.playClicks.subscribeBy(onNext = {
            viewModel.videoUrl.onNext(it.fileUrl)
            viewModel.videoVisibility.onNext(View.VISIBLE)
            vidView.start()
        }).addTo(disposables)
    }

    override fun setupObservers() {
        viewModel.author.subscribeBy(onNext = {
            txtAuthor.text = it
        }).addTo(disposables)

        // Glide loads the avatar as a bitmap, crops it to a circle and ties the request to this
        // activity's lifecycle.
        viewModel.avatarUrl.subscribeBy(onNext = {
            Glide.with(this)
                    .asBitmap().load(it)
                    .apply(RequestOptions().circleCrop())
                    .into(imgAuthor)
        }).addTo(disposables)

        // The title fills both the body heading and the action bar; the safe call skips the bar
        // when none is set.
        viewModel.title.subscribeBy(onNext = {
            txtFeedTitle.text = it

            supportActionBar?.title = it
        }).addTo(disposables)

        viewModel.description.subscribeBy(onNext = {
            txtFeedContent.text = it
        }).addTo(disposables)

        viewModel.category.subscribeBy(onNext = {
            txtFeedCategory.text = it
        }).addTo(disposables)

        viewModel.mediaItems.subscribeBy(onNext = {
            mediaAdapter.items = it
        }).addTo(disposables)

        // AttachmentAdapter.items has no setter logic, so the list is redrawn explicitly after
        // each replacement.
        viewModel.attachments.subscribeBy(onNext = {
            attachmentAdapter.items = it
            attachmentAdapter.notifyDataSetChanged()
        }).addTo(disposables)

        viewModel.dateText.subscribeBy(onNext = {
            txtDatePostedEdited.text = it
        }).addTo(disposables)

        // Setting the URI only loads the video and moves it to the 1 ms mark; playback is started
        // by the play-click handler or the auto-play check in onAfterContentView.
        viewModel.videoUrl.subscribeBy(onNext = {
            val uri = Uri.parse(it)
            vidView.setVideoURI(uri)
            vidView.seekTo(1)
        }).addTo(disposables)

        // imageVisibility drives the whole media pager and videoVisibility drives the video
        // container; both carry View visibility constants such as View.VISIBLE.
        viewModel.imageVisibility.subscribeBy(onNext = {
            pgrMedia.visibility = it
        }).addTo(disposables)

        viewModel.videoVisibility.subscribeBy(onNext = {
            cstVideo.visibility = it
        }).addTo(disposables)

        // The dot indicator lives inside pgrMedia, so it is looked up there on each emission.
        viewModel.tabIndicatorVisibility.subscribeBy(onNext = {
            pgrMedia.findViewById<TabLayout>(R.id.tabDotIndicator).visibility = it
        }).addTo(disposables)

        viewModel.errorMessage.subscribeBy(onNext = {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }).addTo(disposables)

        viewModel.downloadedFile.subscribeBy(onNext = { file ->
            // Get MIME type of file
            val mime = MimeTypeMap.getSingleton()
            val ext = file.name.substring(file.name.lastIndexOf(".") + 1)
            val type = mime.getMimeTypeFromExtension(ext)

            // Open file with user selected app
            try {
                val openFileIntent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        setDataAndType(FileProvider.getUriForFile(this@FeedDetailActivity, "$packageName.provider", file), type)
                    } else {
                        setDataAndType(Uri.fromFile(file), type)
                    }
                }
                // Throws ActivityNotFoundException when no installed app handles the type, which
                // the catch turns into a toast.
                startActivity(openFileIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No activity found to open this attachment.", Toast.LENGTH_LONG).show()
            }
        }).addTo(disposables)

    }

    override fun onAfterContentView() {
        // The toolbar must become the action bar first, or supportActionBar is null and the up
        // arrow is never enabled.
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The controller, anchored to the video view, supplies the play, pause and seek controls.
        val mediaController = MediaController(this)
        mediaController.setAnchorView(vidView)
        vidView.setMediaController(mediaController)
        vidView.requestFocus()

        if (viewModel.shouldAutoPlayVideo) {
            vidView.start()
        }

        // The adapter is set before setupWithViewPager so the dot tabs are built from the pager's
        // pages.
        pgrMedia.findViewById<ViewPager>(R.id.viewpager).adapter = mediaAdapter
        pgrMedia.findViewById<TabLayout>(R.id.tabDotIndicator)
                .setupWithViewPager(pgrMedia.findViewById<ViewPager>(R.id.viewpager))

        // Lets links in the description text respond to taps.
        txtFeedContent.movementMethod = LinkMovementMethod.getInstance()

        listAttachments.adapter = AdapterHelper.bindAdapter(attachmentAdapter)
    }

    /**
     * Only the up arrow is handled: it finishes the activity and consumes the event, and every
     * other item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // This is the request code that downloadAttachment passes to requestPermissions;
            // results for any other code are ignored.
            34344 -> {
                // grantResults runs parallel to permissions, so the same index pairs each
                // permission with its result.
                permissions.forEachIndexed { index, permission ->
                    val grantResult = grantResults[index]
                    when (permission) {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            when (grantResult) {
                                PackageManager.PERMISSION_GRANTED -> {
                                    viewModel.pendingUrl?.let {
                                        // Assumption is that we are downloading the pending URL.
                                        viewModel.downloadFile(it)
                                    }
                                }
                                else -> {
                                    Toast.makeText(this, "Please grant external write permission for the app.", Toast.LENGTH_SHORT).show()
                                }
                            }
                            // pendingUrl is cleared whether the permission was granted or denied,
                            // so a later grant cannot download an old URL.
                            viewModel.pendingUrl = null
                        }
                    }

                }
            }
        }
    }

    companion object {
        /**
         * There are three outcomes. If the permission is held, the download starts at once. If a
         * rationale is due, only a toast is shown. Otherwise the URL is stored and permission is
         * requested.
         */
        fun downloadAttachment(activity: FeedDetailActivity, media: Media) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // In this branch no request is made and pendingUrl stays unset, so the tap does
                // nothing beyond the toast.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(activity, "Please grant external write permission for the app.", Toast.LENGTH_SHORT).show()
                } else {
                    // The URL is stored first because the permission answer arrives later in
                    // onRequestPermissionsResult, which reads it back from the view model.
                    activity.viewModel.pendingUrl = media.fileUrl
                    ActivityCompat.requestPermissions(activity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 34344)
                }
            } else {
                activity.viewModel.downloadFile(media.fileUrl)
            }
        }
    }

}
