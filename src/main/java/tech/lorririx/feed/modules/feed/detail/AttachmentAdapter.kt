/*
 * Shows a list of Media attachments. Each row gets an icon chosen by the file format and a name
 * taken from the last path segment of the file URL. A row tap is sent out as that row's Media on
 * the clicks subject. The owner replaces items and triggers the redraw itself.
 */
package tech.lorririx.feed.modules.feed.detail

import android.net.Uri
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.list_item_feed_attachment.view.*

import tech.lorririx.android.core.R
import tech.lorririx.android.core.feed.Media

class AttachmentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain var with no setter logic, so after replacing it the owner must call
     * notifyDataSetChanged; positions index straight into it.
     */
    var items: List<Media> = emptyList()

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before anyone subscribes
     * are lost.
     */
    val clicks: PublishSubject<Media> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // adds the row itself.
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_feed_attachment, parent, false)
        return AttachmentViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        with(AttachmentItem(item)) {
            // Matching is exact and case-sensitive: "docx" gets the Word icon, while "PDF" or a
            // null format falls to the default icon.
            holder.itemView.imgFileIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, when (this.item.fileFormat) {
                "pdf" -> R.drawable.attachment_pdf
                "doc", "docx" -> R.drawable.attachment_word
                "ppt", "pptx" -> R.drawable.attachment_ppt
                "xls", "xlsx" -> R.drawable.attachment_excel
                else -> R.drawable.attachment_default
            }))
            // A URL path of /files/report.pdf shows "report.pdf"; a URL with no path segments
            // yields null.
            holder.itemView.txtFileName.text = Uri.parse(this.item.fileUrl).lastPathSegment
            // Each tap on the row emits the Media bound at this position.
            RxView.clicks(holder.itemView).subscribeBy(onNext = {
                clicks.onNext(item)
            })
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps no view references; rows reach their views through itemView's synthetic accessors.
     */
    class AttachmentViewHolder(private val view: View) : RecyclerView.ViewHolder(view)

}
