/*
 * Shows two member record pages in a ViewPager, switched by two header tabs, and writes a day
 * total onto each tab. All setup happens in onActivityCreated: it attaches the pager adapter,
 * wires the tab clicks and the page listener, then observes two LiveData values and requests both
 * record types. onPageSelected keeps the tabs' selected state in step with the pager. It is also
 * called once by hand for page 0, because adding the listener does not report the page already
 * showing.
 */
package com.velvilio.app.ui.main.my

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.velvilio.app.base.VMBaseActivity
import com.velvilio.app.databinding.ActivityMemberRecordBinding

class MemberRecordActivity :
    VMBaseActivity<ActivityMemberRecordBinding, MemberRecordViewModel>(),
    ViewPager.OnPageChangeListener {

    /**
     * Created lazily and scoped to this activity; the base class reaches it through the viewModel
     * override at the end of the class.
     */
    private val viewModelDelegate: MemberRecordViewModel by viewModels()
    private lateinit var adapter: FragmentStatePagerAdapter

    override fun getViewBinding(): ActivityMemberRecordBinding {
        return ActivityMemberRecordBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // With only two pages, a limit of 1 keeps both fragments alive, so swiping back does not
        // rebuild a page.
        binding.content.offscreenPageLimit = 1
        adapter = TabFragmentPageAdapter(supportFragmentManager)
        binding.content.adapter = adapter

        binding.alreadyGet.setOnClickListener {
            binding.content.currentItem = 0
        }

        binding.onTheWay.setOnClickListener {
            binding.content.currentItem = 1
        }
        binding.content.addOnPageChangeListener(this)
        // Marks the first tab as selected at start, since the pager opens on page 0.
        onPageSelected(0)

        viewModelDelegate.alreadyGetData.observe(this) {
            if (it != null && it.memberList != null) {
                // The total is days per invite times the member count, so 3 days with 4 members
                // shows "12天". A null value or list leaves the text unchanged.
                binding.alreadyGet.text = "${it.inviteDays * it.memberList.size}天"
            }
        }

        viewModelDelegate.onTheWayData.observe(this) {
            if (it != null && it.memberList != null) {
                binding.onTheWay.text = "${it.inviteMemberDay * it.memberList.size}天"
            }
        }

        // Both record types are requested up front, so each tab can show its total before its page
        // is opened.
        viewModelDelegate.fetchData(0)
        viewModelDelegate.fetchData(1)
    }

    /**
     * Each of the two pages is a MemberRecordFragment whose type is its page position.
     */
    private inner class TabFragmentPageAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * 这里获得标题
         */
        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }

        override fun getItem(position: Int): Fragment {
            return MemberRecordFragment.newInstance(position)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The cast fails at runtime if the manager returns a fragment of another class for
            // this position.
            return super.instantiateItem(container, position) as MemberRecordFragment
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page rather than reuse
            // existing fragments.
            return POSITION_NONE
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {


    }

    /**
     * Any position other than 0 or 1 leaves both tabs as they are.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                binding.alreadyGet.isSelected = true
                binding.onTheWay.isSelected = false
            }
            1 -> {
                binding.alreadyGet.isSelected = false
                binding.onTheWay.isSelected = true
            }
        }
    }


    override fun onPageScrollStateChanged(state: Int) {


    }

    override val viewModel: MemberRecordViewModel
        get() = viewModelDelegate

}
