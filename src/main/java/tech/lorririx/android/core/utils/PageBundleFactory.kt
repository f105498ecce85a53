/*
 * Wraps a page name in a new Bundle under the key page_name.
 */
package tech.lorririx.android.core.utils

import android.os.Bundle

object PageBundleFactory {

    fun createPageBundle(pageName: String): Bundle = Bundle().apply {
        putString("page_name", pageName)
    }

}
