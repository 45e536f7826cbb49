package com.velvilio.app.utils.viewbindingdelegate

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Activity: `by viewBinding(XBinding::inflate)`; the binding is inflated on first use.
 */
fun <VB : ViewBinding> AppCompatActivity.viewBinding(inflate: (LayoutInflater) -> VB): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater) }

/**
 * Fragment: `by viewBinding(XBinding::bind)`; bound to the fragment's view.
 */
fun <VB : ViewBinding> Fragment.viewBinding(bind: (View) -> VB): ReadOnlyProperty<Fragment, VB> =
    viewBindingFragment { fragment -> bind(fragment.requireView()) }

/**
 * Fragment: the binding is made once per view and dropped when the view is destroyed.
 */
fun <VB : ViewBinding> Fragment.viewBindingFragment(
    viewBinder: (Fragment) -> VB
): ReadOnlyProperty<Fragment, VB> = FragmentViewBindingProperty(viewBinder)

private class FragmentViewBindingProperty<VB : ViewBinding>(
    private val viewBinder: (Fragment) -> VB
) : ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        binding?.let { return it }
        val viewOwner = thisRef.viewLifecycleOwner
        return viewBinder(thisRef).also {
            binding = it
            viewOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) binding = null
            })
        }
    }
}
