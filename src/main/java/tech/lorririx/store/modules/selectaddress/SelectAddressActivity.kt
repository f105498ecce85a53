/*
 * Lets the user pick a delivery address for one cart item and returns the choice to the caller.
 * Inputs from the launching intent fill the view model's checkoutAddresses and cartItemId, which
 * its list building reads. The view model's addressList sets the adapter's contents, and its
 * isAddEnabled controls the add-address menu action. A row click finishes with RESULT_OK and
 * writes the chosen checkout type, address id and known any-address-delivery addresses back. A new
 * address added through AddAddressActivity replaces the any-address-delivery entries, and the list
 * is then rebuilt.
 */
package tech.lorririx.store.modules.selectaddress

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.store.R
import tech.lorririx.store.model.CheckoutAddress
import tech.lorririx.store.model.Customer
import tech.lorririx.store.modules.addaddress.AddAddressActivity

class SelectAddressActivity : BaseActivity() {
    companion object {
        /**
         * Matched in onActivityResult to recognise the add-address result.
         */
        private const val ADD_ADDRESS_REQUEST_CODE = 200
    }

    /**
     * The TypeToken subclass keeps the generic List<CheckoutAddress> type for Gson at runtime.
     */
    private class AddressListTypeToken : TypeToken<List<CheckoutAddress>>()

    override val viewModel = SelectAddressViewModel()
    override val screenName = "Select Address Activity"
    override val snackbarViewId = R.id.corSelectAddress
    override val layoutResId = R.layout.activity_select_address

    private val adapter = AddressAdapter()
    /**
     * Updated from isAddEnabled and read when the options menu is built.
     */
    private var canAddAddress = true

    override fun onBeforeContentView() {
        // Setup checkout addresses.
        val addressListType = AddressListTypeToken().type
        // Gson builds an ArrayList for a List type, so the later removeAll and add calls work on
        // it.
        viewModel.checkoutAddresses = Gson().fromJson(intent.getStringExtra("store_cart_item_addresses"), addressListType)

        // Setup cart item id.
        viewModel.cartItemId = intent.getIntExtra("store_cart_item_id", 0)

        // Setup selected address.
        val selectedAddressJson = intent.getStringExtra("store_cart_item_address_id")
        // Parsed as a whole CheckoutAddress, though only its address id decides which row gets the
        // check mark.
        val selectedAddress = Gson().fromJson(selectedAddressJson, CheckoutAddress::class.java)
        adapter.setSelectedAddress(selectedAddress)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // invalidateOptionsMenu calls this again, so the action appears or disappears as the flag
        // changes.
        if (canAddAddress) {
            menuInflater.inflate(R.menu.menu_action_add_address, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_address) {
            startActivityForResult(Intent(this, AddAddressActivity::class.java), ADD_ADDRESS_REQUEST_CODE)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAfterContentView() {
        // Setup toolbar.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = getString(R.string.select_address_label)
            it.setDisplayHomeAsUpEnabled(true)
        }

        // Setup the address adapter.
        val addressRecycler = findViewById<RecyclerView>(R.id.recAddress)
        addressRecycler.layoutManager = LinearLayoutManager(this)
        addressRecycler.adapter = adapter
        // Attaching the adapter's container means disposing the activity's container also disposes
        // the row click subscriptions.
        adapter.disposables.addTo(disposables)
    }

    override fun initViews() {
        // Address selection listener.
        adapter.selectionSubject.subscribeBy {
            // Set result and finish.
            intent.putExtra("store_cart_item_id", viewModel.cartItemId)
            // The result reuses the launching intent, so the extras the activity started with are
            // returned alongside these.
            intent.putExtra("store_cart_item_checkout_type", it.checkoutType)
            intent.putExtra("store_cart_item_address_id", it.address.id)
            // Sent as a JSON array of the addresses gathered by buildAddressList.
            intent.putExtra("store_cart_customer_addresses", Gson().toJson(viewModel.anyAddressDeliveries))
            // Sends the current add-enabled flag, which starts as true and is then set by the view
            // model.
            intent.putExtra("store_cart_customer_has_new_addresses", viewModel.isAddEnabled.value)
            setResult(Activity.RESULT_OK, intent)
            // Finishing right after setResult delivers the choice to the caller.
            finish()
        }.addTo(disposables)
    }

    override fun setupObservers() {
        // Address list binder.
        viewModel.addressList.subscribeBy {
            adapter.items = it
            // Items are set before the state changes, and an empty list switches the adapter to
            // its Empty state.
            adapter.setState(if (it.isEmpty()) StatefulListAdapter.ViewState.Empty else StatefulListAdapter.ViewState.Normal)
        }.addTo(disposables)

        // Add address option listener.
        viewModel.isAddEnabled.subscribeBy {
            canAddAddress = it
            // Rebuilds the action bar so onCreateOptionsMenu sees the new flag.
            invalidateOptionsMenu() // Refresh the action bar.
        }.addTo(disposables)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and a null intent leave the list unchanged.
        if (requestCode == ADD_ADDRESS_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Grab the customer object, we need to update the address list.
            val customerJson = data.getStringExtra("store_cart_customer")
            val customer = Gson().fromJson(customerJson, Customer::class.java)

            // Remove any-address-delivery from the list, so that it can be added again.
            viewModel.checkoutAddresses.removeAll { it.checkoutType == "any-address-delivery" }
            viewModel.anyAddressDeliveries.clear()

            // Add all the addresses in the customer object.
            customer.addresses?.forEach { viewModel.checkoutAddresses.add(CheckoutAddress("any-address-delivery", it)) }

            // Rebuild the address list.
            viewModel.buildAddressList()
        }
    }
}
