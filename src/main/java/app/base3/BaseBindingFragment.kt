package app.base3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseFragment() {

    private var binding: B? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // Runs right after the binding exists and before BaseFragment's onViewCreated hooks.
        setupViews()
        return getBinding().root
    }

    protected fun getBinding(): B {
        // Valid only between onCreateView and onDestroyView, and throws outside that window.
        return binding!!
    }
    override fun onDestroyView() {
        // super runs first so the base cleanup still has the views. The binding is then released.
        super.onDestroyView()
        binding = null
    }

    abstract fun setupViews()
    
}
