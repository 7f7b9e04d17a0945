package com.mellalia.purihome.module.account.logoff

import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.LogoffFragmentBinding
import com.mellalia.purihome.R
import logoff.LogoffViewModel

class LogoffFragment : BaseBindingFragment<LogoffViewModel, LogoffFragmentBinding>() {

    /**
     * Activity-scoped, so this is the same instance LogoffActivity fills with the title and cancel
     * URL.
     */
    private val viewModel: LogoffViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.log_off_fragment
    }

    override fun setupViews() {
        binding.model = viewModel
        // The view lifecycle lets LiveData bindings update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    fun getViewModel(): LogoffViewModel {
        return viewModel
    }

    companion object {
        fun newInstance(): LogoffFragment {
            return LogoffFragment()
        }
    }
}
