/*
 * Supplies the tab pages and their titles from two lists that addFragment fills together, so index
 * i gives both a fragment and its title, and getCount follows the number of fragments added.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class ReimbursementPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragmentList = ArrayList<ReimbursementFragment>()
    private val fragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitleList[position]
    }

    /**
     * Adds to both lists in the same call to keep their indexes aligned; adding the same fragment
     * twice gives it two positions.
     */
    fun addFragment(fragment: ReimbursementFragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }
}
