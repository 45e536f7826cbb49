/*
 * A Fragment base that inflates the layout id passed to its constructor and, once the view exists,
 * hands it to the subclass through onFragmentCreated; setSupportToolbar lends a toolbar to an
 * AppCompat host.
 */
package com.velvilio.app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

abstract class BaseFragment(layoutID: Int) : Fragment(layoutID) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the superclass step, so the view passed on is fully created.
        onFragmentCreated(view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    /**
     * Makes the fragment's toolbar the host activity's action bar.
     */
    fun setSupportToolbar(toolbar: Toolbar) {
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }
}
