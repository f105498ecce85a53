package tech.lorririx.android.core.base

import android.support.v4.app.Fragment
import android.support.v4.app.m
import android.support.v4.app.q

class FragmentTabAdapter(fm: m) : q(fm) {

    /**
     * addTab fills both lists together, so one index gives a page and its title.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    override fun a(position: Int): Fragment = fragments[position]
    override fun b(): Int = fragments.size
    override fun b(position: Int): CharSequence = titles[position]

    fun addTab(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }
}
