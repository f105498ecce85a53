/*
 * Shows product names in a RecyclerView, with one inflated row per entry. setProducts swaps in a
 * whole new list and redraws every row. When the adapter is built with showRemoveButton, each row
 * shows a remove icon, and a tap emits that row's name through productRemovedSubject. The adapter
 * never removes the item itself, so the subscriber has to send back a new list.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import tech.lorririx.flexreimbursement.R

class ProductListAdapter(private val showRemoveButton: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var products: List<Any> = listOf()

    /**
     * Only subscribers present at the tap get the name; equal names in two rows emit the same
     * string, so a subscriber cannot tell those rows apart.
     */
    internal val productRemovedSubject = PublishSubject.create<String>()

    fun setProducts(value: List<Any>) {
        products = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Entries are typed Any but must be Strings; any other type throws ClassCastException
        // here.
        val product = products[position] as String

        val txtProductName = holder.itemView.findViewById<TextView>(R.id.txtProductName)
        txtProductName.text = product

        // The flag is fixed for the whole adapter, so every row either shows the icon or keeps the
        // layout's default visibility; the listener is set again on each bind, so a recycled row
        // reports its current product.
        if (showRemoveButton) {
            val imgRemoveProduct = holder.itemView.findViewById<ImageView>(R.id.imgRemoveProduct)

            imgRemoveProduct.visibility = View.VISIBLE

            holder.itemView.findViewById<ImageView>(R.id.imgRemoveProduct)
                    .setOnClickListener {
                        productRemovedSubject.onNext(product)
                    }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
     * layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_reimbursement_product, parent, false)

        return ProductViewHolder(view)
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
