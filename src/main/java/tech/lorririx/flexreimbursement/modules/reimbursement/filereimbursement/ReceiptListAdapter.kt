/*
 * Lists receipt images in a RecyclerView; each row loads its picture with Glide and shows a file
 * name. setReceiptImages replaces the whole list and redraws it. With showRemoveButton set, a tap
 * on a row's remove icon emits that row's ReceiptImage through receiptRemovedSubject. The
 * subscriber decides what to change and must pass a new list back, because the adapter keeps the
 * old one.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.subjects.PublishSubject
import tech.lorririx.flexreimbursement.R
import tech.lorririx.flexreimbursement.models.ReceiptImage
import java.io.File

class ReceiptListAdapter(private val showRemoveButton: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var receipts: List<Any> = emptyList()

    /**
     * Emits the ReceiptImage object itself, so a subscriber can find it in its own list; only
     * subscribers present at the tap receive it.
     */
    internal val receiptRemovedSubject = PublishSubject.create<ReceiptImage>()

    fun setReceiptImages(value: List<Any>) {
        receipts = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return receipts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Entries are typed Any but must be ReceiptImage; anything else throws ClassCastException.
        val receipt = receipts[position] as ReceiptImage

        // Glide shows the placeholder until the image at imageUrl loads, and a new into call on
        // the same ImageView replaces its earlier request, so a recycled row does not keep loading
        // the previous picture.
        Glide.with(holder.itemView.context)
            .load(receipt.imageUrl)
            .apply(RequestOptions().placeholder(R.drawable.image_placeholder))
            .into(holder.itemView.findViewById<ImageView>(R.id.imgReceipt))

        val txtFileName = holder.itemView.findViewById<TextView>(R.id.txtFileName)
        // The shown name is the text after the last slash of imageUrl, so a URL ending in
        // /receipts/a1.jpg shows a1.jpg.
        txtFileName.text = File(receipt.imageUrl).name

        // Visibility is only ever set to visible, which is enough because showRemoveButton is the
        // same for every row; the click listener is set again on each bind, so it holds the
        // receipt bound now.
        if (showRemoveButton) {
            val imgRemoveReceipt = holder.itemView.findViewById<ImageView>(R.id.imgRemoveReceipt)

            imgRemoveReceipt.visibility = View.VISIBLE

            holder.itemView.findViewById<ImageView>(R.id.imgRemoveReceipt)
                    .setOnClickListener {
                        receiptRemovedSubject.onNext(receipt)
                    }
        }
    }

    /**
     * The row is inflated without being attached, because RecyclerView attaches it when it places
     * the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_reimbursement_receipt_image, parent, false)

        return ReceiptViewHolder(view)
    }

    class ReceiptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
