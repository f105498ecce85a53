/*
 * Robolectric tests of the company feed against the stub server: paging and pull-to-refresh, error
 * rows and retries, the post detail with its media pager and attachments, a post opened by id,
 * video playback, and attachment download. The feed fragment is hosted in a bare FragmentActivity
 * after a fresh sign-in. Outages are made by pointing the backend.url system property at a local
 * address where loads fail. Tests that change that property or the server's shared feed entries
 * restore them in finally blocks, because the server and its state outlive each test.
 */
package tech.lorririx.feed

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.SystemClock
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.google.gson.JsonObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import tech.lorririx.TestBackend
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.repositories.DocumentsRepository
import tech.lorririx.feed.modules.feed.FeedFragment
import tech.lorririx.feed.modules.feed.detail.FeedDetailActivity
import tech.lorririx.server.FeedModule

@RunWith(RobolectricTestRunner::class)
class FeedTest {

    /** The Feed tab in a plain host, signed in; waits for the server's first page (or, offline, a row). */
    private fun openFeed(offline: Boolean = false): Pair<FragmentActivity, RecyclerView> {
        // reset clears the stored preferences and the server's request log, so the sign-in that
        // follows starts a new session.
        TestBackend.reset()
        TestBackend.signIn(TestBackend.AGREED_USER)
        // Set after the sign-in, so signing in still reaches the server and only the feed's own
        // loads fail.
        if (offline) System.setProperty("backend.url", "http://127.0.0.1:9")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so the list can be looked up on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FeedFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.lstFeed)
        // Offline, a finished first load is marked by the error row with its retry text; online,
        // by any title row.
        await { if (offline) list.findViewById<View>(R.id.txtTryAgain) != null else titles(list).isNotEmpty() }
        return host to list
    }

    /**
     * Only rows on screen are children of the RecyclerView. Rows without a title view, such as the
     * footer, are skipped.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(R.id.txtFeedTitle)?.text?.toString()
    }

    /** The newest post, opened by its "Read more" with the intent the feed sends. */
    private fun openNewestPost(): FeedDetailActivity {
        val (host, list) = openFeed()
        // Child 0 is the newest post. Its Read more starts FeedDetailActivity, and that intent is
        // popped and built into the returned screen.
        list.getChildAt(0).findViewById<View>(R.id.txtReadMore).performClick()
        return Robolectric.buildActivity(FeedDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun FeedDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A finger pulling the list down from its top. Robolectric does not run the view animation of
     * the spinner to its end, so its end is signalled as Android does when the animation ends.
     */
    private fun pull(view: SwipeRefreshLayout) {
        // Every event shares this down time, so they read as one gesture.
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 100f, y, 0))
        send(MotionEvent.ACTION_DOWN, 10f)
        // Moves of 20 pixels from 20 down to 600, all at x 100, then an up at 600 release the
        // pull. The assertion after pull shows this distance starts a refresh.
        for (y in 20..600 step 20) send(MotionEvent.ACTION_MOVE, y.toFloat())
        send(MotionEvent.ACTION_UP, 600f)
        val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(view)
        spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    @Test
    fun theFeedListsTheServersPostsPagesOnScrollAndRefreshesOnPull() {
        val (_, list) = openFeed()
        assertEquals("New dock hours from June", titles(list).first())
        assertEquals(6, list.adapter!!.itemCount) // the first page of 5 and the loading footer

        // scrolling to the end asks for the older posts; a short page ends the list
        await { list.scrollBy(0, 5000); list.adapter!!.itemCount == 9 && titles(list).contains("Welcome to the company feed") }
        // The older page is asked for with a date_to parameter, as the server's request log shows.
        assertTrue(TestBackend.server.requests().any { it.contains("date_to=") })
        // After both pages, position 8 is the footer. Once the short page ends the list, it is a
        // plain text row with the end message.
        await { list.scrollBy(0, 5000); (list.findViewHolderForAdapterPosition(8)?.itemView as? TextView)?.text == "You've reached the end." }

        // a post published meanwhile comes in on a pull at the top, and the indicator stops
        val posts = FeedModule.entries(TestBackend.server.state())
        val published = JsonObject().apply {
            // Times are seconds since the epoch and set to now, so the new post must come first.
            val now = System.currentTimeMillis() / 1000
            addProperty("id", "feed-200"); addProperty("company_id", "cmp-1001"); addProperty("title", "Fire drill today")
            addProperty("content", "<p>At 3 PM.</p>"); addProperty("created_at", now); addProperty("updated_at", now)
        }
        synchronized(posts) { posts.add(published) }
        try {
            // The pull only refreshes from the top, so the list is scrolled back and its first
            // post awaited before pulling.
            list.scrollToPosition(0)
            await { titles(list).first() == "New dock hours from June" }
            val swipe = list.parent as SwipeRefreshLayout
            pull(swipe)
            // Refreshing right after the gesture shows the pull started a refresh. The wait then
            // needs both the new post on top and the spinner stopped.
            assertTrue(swipe.isRefreshing)
            await { titles(list).firstOrNull() == "Fire drill today" && !swipe.isRefreshing }
        } finally {
            // Removed even when an assertion fails, so later tests see the server's usual feed.
            synchronized(posts) { posts.remove(published) }
        }
    }

    @Test
    fun failedLoadsShowTheirErrorsAndTheirRetriesLoad() {
        try {
            // the first page fails: the error row, whose retry loads the feed
            val (host, list) = openFeed(offline = true)
            // Restored before the tap, so the retry's request reaches the server.
            System.setProperty("backend.url", TestBackend.server.url())
            list.findViewById<View>(R.id.txtTryAgain).performClick()
            await { titles(list).firstOrNull() == "New dock hours from June" }

            // an older page fails: the footer stops loading and a snackbar offers to try again
            System.setProperty("backend.url", "http://127.0.0.1:9")
            // Scrolling to the end asks for the older page, which now fails. The snackbar's action
            // view exists only after that failure.
            await { list.scrollBy(0, 5000); host.findViewById<View>(android.support.design.R.id.snackbar_action) != null }
            assertEquals("Something went wrong.", host.findViewById<TextView>(android.support.design.R.id.snackbar_text).text.toString())
            // Position 5 is the loading footer after a first page of 5. After the failure it is
            // made invisible, not removed.
            assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(5)!!.itemView.visibility)
            System.setProperty("backend.url", TestBackend.server.url())
            host.findViewById<View>(android.support.design.R.id.snackbar_action).performClick()
            // The snackbar action retries the older page, now against the working server.
            await { list.scrollBy(0, 5000); titles(list).contains("Welcome to the company feed") }
        } finally {
            // Runs even when an assertion fails, so the other tests reach the server again.
            System.setProperty("backend.url", TestBackend.server.url())
        }
    }

    @Test
    fun aPostOpensWithItsTextAuthorAndMediaPager() {
        val post = openNewestPost()
        assertEquals("New dock hours from June", post.text(R.id.txtFeedTitle))
        assertEquals("New dock hours from June", post.supportActionBar!!.title)
        assertEquals("Dan Lim", post.text(R.id.txtAuthor))
        assertEquals("https://storage.example/files/avatar-ops.png", post.viewModel.avatarUrl.value)
        assertEquals("Operations", post.text(R.id.txtFeedCategory))
        assertTrue(post.text(R.id.txtDatePostedEdited).startsWith("Edited last "))
        assertTrue(post.text(R.id.txtFeedContent).startsWith("From June the docks run in two shifts."))

        // the two images in the pager with its dots, no video; the two files as attachments
        assertEquals(View.VISIBLE, post.findViewById<View>(R.id.pgrMedia).visibility)
        assertEquals(2, post.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
        // The dots count only while the indicator is visible: a hidden indicator reads as 0 tabs
        // and fails this check.
        assertEquals(2, post.findViewById<TabLayout>(R.id.tabDotIndicator).run { if (visibility == View.VISIBLE) tabCount else 0 })
        // The video area stays hidden until the play button of a video page is tapped.
        assertEquals(View.GONE, post.findViewById<View>(R.id.cstVideo).visibility)
        val files = post.findViewById<RecyclerView>(R.id.listAttachments)
        assertEquals(listOf("dock-schedule.pdf", "handbook.pdf"),
                (0 until files.childCount).map { files.getChildAt(it).findViewById<TextView>(R.id.txtFileName).text.toString() })
    }

    @Test
    fun aPostNotStoredYetOpensOnceTheServerSendsIt() {
        TestBackend.reset()
        TestBackend.signIn(TestBackend.AGREED_USER)
        // Only the post id is passed, not the post, so the screen must fetch it. The wait ends
        // when the fetched title is shown.
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity::class.java).putExtra("feed_item_id", "feed-107")
        val post = Robolectric.buildActivity(FeedDetailActivity::class.java, intent).setup().get()
        await { post.text(R.id.txtFeedTitle) == "Team lunch on Friday" }
    }

    @Test
    fun aVideoPageOfThePagerPlaysOnItsPlayTap() {
        val posts = FeedModule.entries(TestBackend.server.state())
        // Turns the second media item of feed-108 into a video in the server's shared state.
        // openNewestPost must open this post, or no play button would appear.
        val second = posts.map { it.asJsonObject }.first { it["id"].asString == "feed-108" }["media"].asJsonArray[1].asJsonObject
        second.addProperty("media_type", "video")
        try {
            val post = openNewestPost()
            val pages = post.findViewById<ViewPager>(R.id.viewpager)
            // Pages are ViewPager children. singleOrNull gives null both when no play button is
            // visible and when several are, so the wait needs exactly one.
            val play = { (0 until pages.childCount).map { pages.getChildAt(it).findViewById<View>(R.id.btnVideoPlay) }.singleOrNull { it.visibility == View.VISIBLE } }
            await { play() != null }
            play()!!.performClick()
            assertEquals(View.VISIBLE, post.findViewById<View>(R.id.cstVideo).visibility)
            val video = shadowOf(post.findViewById<VideoView>(R.id.vidView))
            // The video URI is the item's file URL, which still names an image file because only
            // media_type was changed.
            assertEquals("https://storage.example/files/feed-dock-evening.png", video.videoURIString)
            assertEquals(ShadowVideoView.START, video.currentVideoState)
        } finally {
            // Put back so other tests see the post's two images.
            second.addProperty("media_type", "image")
        }
    }

    @Test
    fun anAttachmentDownloadsOnceWithPermissionAndOpens() {
        val post = openNewestPost()
        val schedule = post.findViewById<RecyclerView>(R.id.listAttachments).getChildAt(0)
        // Counts the server's GETs of this one file, to show a later tap does not download again.
        val downloads = { TestBackend.server.requests().count { it == "GET /files/dock-schedule.pdf" } }

        // the first tap asks for storage; once granted, the download starts
        schedule.performClick()
        // Without the permission, the first tap requests storage access with this request code
        // instead of downloading.
        assertEquals(34344, shadowOf(post).lastRequestedPermission.requestCode)
        // Requesting a permission starts the system's permission screen. That intent is dropped so
        // the viewer's intent is the next one read.
        shadowOf(post).clearNextStartedActivities() // the system's permission screen
        assertEquals(0, downloads())
        shadowOf(post.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        // Robolectric does not answer permission requests, so both the grant and the activity's
        // result callback are done by hand.
        post.onRequestPermissionsResult(34344, arrayOf(WRITE_EXTERNAL_STORAGE), intArrayOf(PERMISSION_GRANTED))
        schedule.performClick()
        // The grant starts the download, so this second tap finds it running and only shows the
        // toast.
        assertEquals("File is already downloading.", ShadowToast.getTextOfLatestToast())

        // the saved file opens in a viewer through the file provider
        await { shadowOf(post).peekNextStartedActivity() != null }
        val open = shadowOf(post).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        // The viewer gets a content URI from the file provider, not a file path.
        assertEquals("content://tech.lorririx.android.provider/documents/dock-schedule.pdf", open.data.toString())
        // The saved file starts with the PDF header, so the server's bytes were written to the
        // documents folder.
        assertTrue(File(DocumentsRepository.documentsFolder, "dock-schedule.pdf").readText().startsWith("%PDF"))
        assertEquals(1, downloads())

        // a later tap opens the file already saved, without downloading it again
        schedule.performClick()
        // The same content URI opens again while the download count stays at 1.
        assertEquals(open.data, shadowOf(post).nextStartedActivity.data)
        assertEquals(1, downloads())
    }
}
