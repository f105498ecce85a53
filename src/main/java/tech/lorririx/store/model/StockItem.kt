/*
 * Maps one stock record from snake_case JSON into 27 private, nullable, read-only fields. The
 * constructor is private and no member ever assigns a field, so every field is null unless
 * reflective deserialization such as Gson's fills it. There are no getters. The values can only be
 * seen through equals, hashCode and toString. All three of these walk the same 27 fields in
 * declaration order. This keeps equal objects hashing alike and makes the printed form list fields
 * in the order they are declared.
 */
package tech.lorririx.store.model

import com.google.gson.annotations.SerializedName

class StockItem private constructor(){
    /**
     * A JSON object that leaves out a key leaves that field null. Equality treats two nulls as a
     * match, so two records that both lack a key still compare equal on that field.
     */
    @SerializedName("min_sale_qty")
    private val minSaleQty: Int? = null
    @SerializedName("qty_increments")
    private val qtyIncrements: Int? = null
    @SerializedName("stock_status_changed_auto")
    private val stockStatusChangedAuto: Int? = null
    /**
     * Boolean? has three states: true, false, and null when the key is absent. All three are
     * distinct in equality and hashing.
     */
    @SerializedName("is_in_stock")
    private val isInStock: Boolean? = null
    @SerializedName("show_default_notification_message")
    private val showDefaultNotificationMessage: Boolean? = null
    @SerializedName("use_config_max_sale_qty")
    private val useConfigMaxSaleQty: Boolean? = null
    @SerializedName("product_id")
    private val productId: Int? = null
    @SerializedName("use_config_qty_increments")
    private val useConfigQtyIncrements: Boolean? = null
    @SerializedName("notify_stock_qty")
    private val notifyStockQty: Int? = null
    @SerializedName("manage_stock")
    private val manageStock: Boolean? = null
    @SerializedName("item_id")
    private val itemId: Int? = null
    @SerializedName("min_qty")
    private val minQty: Int? = null
    @SerializedName("use_config_min_qty")
    private val useConfigMinQty: Boolean? = null
    @SerializedName("use_config_notify_stock_qty")
    private val useConfigNotifyStockQty: Boolean? = null
    /**
     * Compared and hashed through that type's own equals and hashCode, so how deeply nested values
     * match depends on that type.
     */
    @SerializedName("extension_attributes")
    private val extensionAttributes: ExtensionAttributes? = null
    @SerializedName("stock_id")
    private val stockId: Int? = null
    @SerializedName("use_config_backorders")
    private val useConfigBackorders: Boolean? = null
    @SerializedName("max_sale_qty")
    private val maxSaleQty: Int? = null
    @SerializedName("backorders")
    private val backorders: Int? = null
    @SerializedName("qty")
    private val qty: Int? = null
    @SerializedName("use_config_enable_qty_inc")
    private val useConfigEnableQtyInc: Boolean? = null
    @SerializedName("is_decimal_divided")
    private val isDecimalDivided: Boolean? = null
    @SerializedName("enable_qty_increments")
    private val enableQtyIncrements: Boolean? = null
    @SerializedName("is_qty_decimal")
    private val isQtyDecimal: Boolean? = null
    @SerializedName("use_config_manage_stock")
    private val useConfigManageStock: Boolean? = null
    /**
     * Kept as the raw JSON text and never parsed as a date. Two dates in different formats
     * therefore compare as unequal.
     */
    @SerializedName("low_stock_date")
    private val lowStockDate: String? = null
    /**
     * Typed Int? while the other use_config flags are Boolean?, so it compares and hashes as a
     * number.
     */
    @SerializedName("use_config_min_sale_qty")
    private val useConfigMinSaleQty: Int? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
         // The class is final, so the is check admits only StockItem itself. This keeps equals
         // symmetric. Each == on a nullable field calls equals and treats null == null as true.
         if (o is StockItem) {
             return minSaleQty == o.minSaleQty &&
                qtyIncrements == o.qtyIncrements &&
                stockStatusChangedAuto == o.stockStatusChangedAuto &&
                isInStock == o.isInStock &&
                showDefaultNotificationMessage == o.showDefaultNotificationMessage &&
                useConfigMaxSaleQty == o.useConfigMaxSaleQty &&
                productId == o.productId &&
                useConfigQtyIncrements == o.useConfigQtyIncrements &&
                notifyStockQty == o.notifyStockQty &&
                manageStock == o.manageStock &&
                itemId == o.itemId &&
                minQty == o.minQty &&
                useConfigMinQty == o.useConfigMinQty &&
                useConfigNotifyStockQty == o.useConfigNotifyStockQty &&
                extensionAttributes == o.extensionAttributes &&
                stockId == o.stockId &&
                useConfigBackorders == o.useConfigBackorders &&
                maxSaleQty == o.maxSaleQty &&
                backorders == o.backorders &&
                qty == o.qty &&
                useConfigEnableQtyInc == o.useConfigEnableQtyInc &&
                isDecimalDivided == o.isDecimalDivided &&
                enableQtyIncrements == o.enableQtyIncrements &&
                isQtyDecimal == o.isQtyDecimal &&
                useConfigManageStock == o.useConfigManageStock &&
                lowStockDate == o.lowStockDate &&
                 useConfigMinSaleQty == o.useConfigMinSaleQty
        }
        return false
    }

    override fun hashCode(): Int {
        // Each null field adds 0 before the running total is multiplied by 31, and Int arithmetic
        // wraps silently on overflow. Example: if only useConfigManageStock is true, it gives
        // 1231. lowStockDate then makes it 31 * 1231 = 38161, and useConfigMinSaleQty gives 31 *
        // 38161 = 1182991.
        var result = minSaleQty?.hashCode() ?: 0
        result = 31 * result + (qtyIncrements?.hashCode() ?: 0)
        result = 31 * result + (stockStatusChangedAuto?.hashCode() ?: 0)
        result = 31 * result + (isInStock?.hashCode() ?: 0)
        result = 31 * result + (showDefaultNotificationMessage?.hashCode() ?: 0)
        result = 31 * result + (useConfigMaxSaleQty?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (useConfigQtyIncrements?.hashCode() ?: 0)
        result = 31 * result + (notifyStockQty?.hashCode() ?: 0)
        result = 31 * result + (manageStock?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (minQty?.hashCode() ?: 0)
        result = 31 * result + (useConfigMinQty?.hashCode() ?: 0)
        result = 31 * result + (useConfigNotifyStockQty?.hashCode() ?: 0)
        result = 31 * result + (extensionAttributes?.hashCode() ?: 0)
        result = 31 * result + (stockId?.hashCode() ?: 0)
        result = 31 * result + (useConfigBackorders?.hashCode() ?: 0)
        result = 31 * result + (maxSaleQty?.hashCode() ?: 0)
        result = 31 * result + (backorders?.hashCode() ?: 0)
        result = 31 * result + (qty?.hashCode() ?: 0)
        result = 31 * result + (useConfigEnableQtyInc?.hashCode() ?: 0)
        result = 31 * result + (isDecimalDivided?.hashCode() ?: 0)
        result = 31 * result + (enableQtyIncrements?.hashCode() ?: 0)
        result = 31 * result + (isQtyDecimal?.hashCode() ?: 0)
        result = 31 * result + (useConfigManageStock?.hashCode() ?: 0)
        result = 31 * result + (lowStockDate?.hashCode() ?: 0)
        // The last field is added without a further multiply. If only useConfigMinSaleQty is set,
        // to 2, the hash is just 2.
        result = 31 * result + (useConfigMinSaleQty?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Null fields print as "null", and extensionAttributes prints through its own toString.
        return "StockItem(minSaleQty=${minSaleQty}, qtyIncrements=${qtyIncrements}, stockStatusChangedAuto=${stockStatusChangedAuto}, isInStock=${isInStock}, showDefaultNotificationMessage=${showDefaultNotificationMessage}, useConfigMaxSaleQty=${useConfigMaxSaleQty}, productId=${productId}, useConfigQtyIncrements=${useConfigQtyIncrements}, notifyStockQty=${notifyStockQty}, manageStock=${manageStock}, itemId=${itemId}, minQty=${minQty}, useConfigMinQty=${useConfigMinQty}, useConfigNotifyStockQty=${useConfigNotifyStockQty}, extensionAttributes=${extensionAttributes}, stockId=${stockId}, useConfigBackorders=${useConfigBackorders}, maxSaleQty=${maxSaleQty}, backorders=${backorders}, qty=${qty}, useConfigEnableQtyInc=${useConfigEnableQtyInc}, isDecimalDivided=${isDecimalDivided}, enableQtyIncrements=${enableQtyIncrements}, isQtyDecimal=${isQtyDecimal}, useConfigManageStock=${useConfigManageStock}, lowStockDate=${lowStockDate}, useConfigMinSaleQty=${useConfigMinSaleQty})"
    }

}
