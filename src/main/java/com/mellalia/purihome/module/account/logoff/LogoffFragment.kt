/*
 * Renders the log-off layout bound to the LogoffViewModel owned by the host activity, so it shows
 * the title and URL that LogoffActivity sets.
 */
package com.mellalia.purihome.module.account.logoff

import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.LogOffFragmentBinding
import com.mellalia.purihome.R
import app.logoff.LogoffViewModel

class LogoffFragment : BaseBindingFragment<LogoffViewModel, LogOffFragmentBinding>() {

    private val vm: LogoffViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.log_off_fragment
    }

    override fun setupViews() {
        binding.setModel(vm)
        // With the view lifecycle as owner, LiveData in the layout updates while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    fun getViewModel(): LogoffViewModel {
        return vm
    }

    companion object {
        fun newInstance(): LogoffFragment {
            return LogoffFragment()
        }
    }
}
