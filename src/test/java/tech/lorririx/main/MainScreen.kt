package tech.lorririx.main

import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import tech.lorririx.TestBackend
import tech.lorririx.main.modules.main.MainActivity

/** The main screen as the app reaches it, and what its tests read off the screen. */
object MainScreen {

    /** Signs in, then opens the main screen by the landing deep link the login screen sends. */
    fun open(user: String = TestBackend.AGREED_USER): MainActivity {
        TestBackend.reset()
        TestBackend.signIn(user)
        return launch()
    }

    /** Opens the main screen by the landing deep link, for the user signed in. */
    fun launch(): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("storm://landing.example/main"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        assertEquals(MainActivity::class.java.name, target.activityInfo.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Runs the block with the server out of reach (nothing listens on port 1), then reaches it again. */
    fun <T> offline(block: () -> T): T {
        val url = TestBackend.server.url()
        System.setProperty("backend.url", "http://127.0.0.1:1")
        try {
            return block()
        } finally {
            System.setProperty("backend.url", url)
        }
    }

    /** The text views under the view that are shown, in layout order, with their view. */
    fun shown(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays a list out at a phone's width and the given height and gives its rows. */
    fun rows(list: RecyclerView, height: Int = 20000): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, height)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    fun texts(view: View): List<String> = shown(view).map { it.text.toString() }.filter { it.isNotEmpty() }

    fun tap(view: View, text: String) = shown(view).first { it.text.toString() == text }.performClick()

    /** Taps the list row (the text's parent) that shows the text. */
    fun tapRow(list: View, text: String) = (shown(list).first { it.text.toString() == text }.parent as View).performClick()
}
