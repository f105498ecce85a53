/*
 * Serves one inflated page per Media and uses the page view itself as the object the ViewPager
 * tracks. Setting items notifies the pager. Because every position is reported as POSITION_NONE,
 * all existing pages are destroyed and rebuilt rather than reused.
 */
package tech.lorririx.feed.modules.feed

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.viewpager_item_media.view.*
import tech.lorririx.android.core.feed.Media
import tech.lorririx.feed.R

class MediaPagerAdapter : PagerAdapter() {
    /**
     * Emits the Media whose play button was tapped.
     */
    val playClicks = PublishSubject.create<Media>()
    var items: List<Media> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view == viewObject
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
                .inflate(R.layout.viewpager_item_media, container, false)
        val media = items[position]
        val viewModel = MediaViewModel(media)

        view.btnVideoPlay.visibility = viewModel.playBtnVisibility

        RxView.clicks(view.btnVideoPlay)
                .subscribeBy {
                    playClicks.onNext(media)
                }

        Glide.with(container.context)
                .load(viewModel.mediaUrl)
                .apply(RequestOptions()
                        .placeholder(R.drawable.image_placeholder_storm))
                .into(view.image)
        
        // The view is added here and removed in destroyItem, because the returned object is the
        // view itself and isViewFromObject compares against it directly.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * The page count follows items, so an empty list shows no pages.
     */
    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
