/*
 * Inflates the fragment's view through data binding instead of the base class's plain inflation.
 * It keeps the binding only from onCreateView until onDestroyView. It calls setupViews once the
 * binding exists. getBinding, binding and mBinding all return that same object.
 */
package app.base3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseFragment() {

    private var bindingRef: B? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingRef = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // This runs before the view is returned, so it comes before the base class's onViewCreated
        // hooks such as initListeners and initData.
        setupViews()
        return getBinding().root
    }

    protected fun getBinding(): B {
        // Throws if called before onCreateView or after onDestroyView, because the reference is
        // null outside that window.
        return bindingRef!!
    }

    /** The binding under the names the fragments use. */
    protected val binding: B
        @JvmName("binding") get() = getBinding()

    protected val mBinding: B get() = getBinding()
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        bindingRef = null
    }

    abstract fun setupViews()
    
}
