/*
 * Turns a ProductListItem into display values: a name, a points price that prefers the
 * special_price custom attribute, the regular price as an original price only when a special price
 * exists, and a thumbnail URL.
 */
package tech.lorririx.store.modules.products

import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.store.model.ProductListItem

class ProductItem(product: ProductListItem) {
  val name: String = product.name ?: ""

  /**
   * If several special_price attributes are present, the last one wins.
   */
  private val specialPriceAttribute =
    product.customAttributes?.lastOrNull { it.attributeCode == "special_price" }

  /**
   * The special price value may come as a numeric String or as a number.
   */
  val priceText = specialPriceAttribute?.let {
    "${(it.value.toString().toFloatOrNull() ?: 0f).formatFloat()} pts"
  } ?: "${product.price.formatFloat()} pts"

  val originalPriceText = specialPriceAttribute?.run {
    "${product.price.formatFloat()} pts"
  } ?: ""

  val thumbnailUrl = product.customAttributes?.firstOrNull { it.attributeCode == "thumbnail" }?.value as? String
}
