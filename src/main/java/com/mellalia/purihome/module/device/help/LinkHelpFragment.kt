/*
 * Shows the link-help page by binding the activity's CaldeRioViewModel to the fragment's web page
 * layout.
 */
package com.mellalia.purihome.module.device.help

import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.WebPageBinding
import app.rennoza.CaldeRioViewModel
import com.mellalia.purihome.R

class LinkHelpFragment : BaseBindingFragment<CaldeRioViewModel, WebPageBinding>() {
    val viewModel: CaldeRioViewModel by activityViewModels()

    companion object {
        fun newInstance() =
            LinkHelpFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.link_help_fragment
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        // With the view lifecycle owner, LiveData bound in the layout updates the views and stops
        // observing when the view is destroyed, not when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
