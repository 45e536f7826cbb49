/*
 * Adds to BaseFragment a view model that each subclass must supply.
 */
package com.velvilio.app.base

import androidx.lifecycle.ViewModel

abstract class VMBaseFragment<VM : ViewModel>(layoutID: Int) : BaseFragment(layoutID) {

    protected abstract val viewModel: VM
}
