/*
 * Adds to BaseActivity a view model that each subclass must supply.
 */
package com.velvilio.app.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel>(fullScreen: Boolean = true) :
    BaseActivity<VB>(fullScreen) {

    protected abstract val viewModel: VM
}
