package tech.lorririx.flexreimbursement.modules.reimbursement

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.q

/**
 * Fragments and titles are held in two parallel lists that share one index.
 */
class ReimbursementPagerAdapter(fm: FragmentManager) : q(fm) {
    private val fragmentList = ArrayList<ReimbursementFragment>()
    private val fragmentTitleList = ArrayList<String>()

    override fun a(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun b(): Int {
        return fragmentList.size
    }

    override fun b(position: Int): CharSequence {
        return fragmentTitleList[position]
    }

    /**
     * Appends to both lists together so that position i yields the fragment and its matching
     * title.
     */
    fun addFragment(fragment: ReimbursementFragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }
}
