/*
 * Holds the keyword and description lists for the help screen and publishes them, paired by index,
 * as HelpItem lists. The two setters may be called in either order. Only once both lists are set
 * does each call rebuild the items and emit a new list through helpItems.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.help

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.entitlement.HelpItem
import tech.lorririx.android.core.utils.ifBothNotNull

class FlexBenefitHelpActivityViewModel
    : BaseViewModel()
{

    //region --------------- UI Variables ---------------

    private var keywords: List<String>? = null

    private var descriptions: List<String>? = null

    //endregion


    //region --------------- Rx Variables ---------------

    val helpItems = BehaviorSubject.create<List<HelpItem>>()

    //endregion


    //region --------------- Rx Helpers ---------------

    fun setKeywords(keywords: List<String>) {
        this.keywords = keywords

        ifBothNotNull(keywords, descriptions) { keywords, descriptions ->
            rebuildHelpItems()
        }
    }

    fun setDescriptions(descriptions: List<String>) {
        this.descriptions = descriptions

        ifBothNotNull(keywords, descriptions) { keywords, descriptions ->
            rebuildHelpItems()
        }
    }

    fun rebuildHelpItems() {
        val newItems = mutableListOf<HelpItem>()

        ifBothNotNull(keywords, descriptions) { keywords, descriptions ->
            keywords.indices.forEach {
                // Keyword 2 takes description 2; with 3 keywords and 4 descriptions, the fourth
                // description is never shown.
                val helpItem = HelpItem(keywords[it], descriptions[it])
                newItems.add(helpItem)
            }
        }

        // When either list is still null, this emits an empty list.
        helpItems.onNext(newItems)
    }

    //endregion

}
