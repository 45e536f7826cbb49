/*
 * Shows one list of members for a record type taken from the fragment's arguments. Instances come
 * from newInstance, which stores the type under "type". onFragmentCreated sets up the
 * RecyclerView, requests that type from a view model scoped to this fragment, and replaces the
 * adapter's items with each memberList it receives.
 */
package com.velvilio.app.ui.main.my

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvilio.app.R
import com.velvilio.app.base.BaseFragment
import com.velvilio.app.databinding.FragmentMemberRecordBinding
import com.velvilio.app.utils.viewbindingdelegate.viewBindingFragment

class MemberRecordFragment : BaseFragment(R.layout.fragment_member_record) {

    val viewModel by viewModels<MemberRecordViewModel>()
    private val binding by viewBindingFragment { fragment: Fragment ->
        FragmentMemberRecordBinding.bind(fragment.requireView())
    }
    private lateinit var adapter: MemberRecordAdapter


    @SuppressLint("FragmentLiveDataObserve")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        adapter = MemberRecordAdapter(requireContext())
        binding.content.adapter = adapter
        binding.content.layoutManager = LinearLayoutManager(requireContext())
        // Without arguments the method returns here, so no data is requested and the list stays
        // empty.
        val index = arguments?.getInt("type") ?: return
        viewModel.fetchData(index)
        // The observer is tied to the fragment's lifecycle rather than its view's, which is why
        // the lint warning is suppressed above.
        viewModel.memberData.observe(this) {
            adapter.setItems(it.memberList)
        }
    }

    companion object {
        /**
         * The pager passes its page position, 0 or 1, as the type.
         */
        fun newInstance(type: Int): MemberRecordFragment {
            val fragment = MemberRecordFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
