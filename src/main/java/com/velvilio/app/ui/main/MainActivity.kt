/*
 * Puts three fragments behind a ViewPager and ties a TabLayout to it, so tabs and swiping stay in
 * step. The titles array fixes the page count and the tab texts, while getItem maps each position
 * to a fragment, so the array and the when branches must keep the same order.
 */
package com.velvilio.app.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velvilio.app.R
import com.velvilio.app.base.BaseActivity
import com.velvilio.app.databinding.ActivityMainBinding
import com.velvilio.app.ui.main.bookcity.BookCityFragment
import com.velvilio.app.ui.main.my.MineFragment

/**
 * The main screen: the book city, novel and mine pages as tabs.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val titles = intArrayOf(R.string.tab_book_city, R.string.tab_novel, R.string.tab_mine)

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // setupWithViewPager builds the tabs from this adapter's page titles.
        binding.viewPager.adapter = TabFragmentPageAdapter(supportFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private inner class TabFragmentPageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = titles.size

        override fun getItem(position: Int): Fragment {
            // Every position from 2 up gives MineFragment; with three titles only 2 reaches it.
            return when (position) {
                0 -> BookCityFragment()
                1 -> NovelFragment()
                else -> MineFragment()
            }
        }

        override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
    }
}
