package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.mellalia.common.R

/**
 * A full-width dialog at [gravity] whose window animations come from [animStyle]. Subclasses build
 * their content in one of the inflate hooks, then fill it and wire it in the later ones; the hooks
 * run once, in onCreate, in the order written below.
 */
abstract class BaseDialog(
    context: Context,
    private val animStyle: Int = 0,
    private val gravity: Int = Gravity.BOTTOM
) : AppCompatDialog(context, R.style.DH_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateContent()
        inflateLayout()
        setupBinding()
        initView()
        bindContent()
        initViews()
        setListeners()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(gravity)
            if (animStyle != 0) setWindowAnimations(animStyle)
        }
    }

    protected open fun inflateContent() {}
    protected open fun inflateLayout() {}
    protected open fun setupBinding() {}
    protected open fun initView() {}
    protected open fun bindContent() {}
    protected open fun initViews() {}
    protected open fun setListeners() {}
}
