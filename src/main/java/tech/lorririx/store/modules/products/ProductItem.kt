package tech.lorririx.store.modules.products

import tech.lorririx.android.core.utils.formatDouble
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.store.model.ProductListItem

class ProductItem(product: ProductListItem) {
  val name: String = product.name

  /**
   * With several special_price attributes, the last one wins.
   */
  private val specialPriceAttribute =
    product.customAttributes?.lastOrNull { it.attributeCode == "special_price" }

  /**
   * The special price value must be a numeric String; anything else throws here.
   */
  val priceText = specialPriceAttribute?.let {
    "${(it.value as String).toFloat().formatFloat()} pts"
  } ?: "${product.price.formatDouble()} pts"

  val originalPriceText = specialPriceAttribute?.run {
    "${product.price.formatDouble()} pts"
  } ?: ""

  val thumbnailUrl = product.customAttributes?.firstOrNull { it.attributeCode == "thumbnail" }?.value as? String
}
