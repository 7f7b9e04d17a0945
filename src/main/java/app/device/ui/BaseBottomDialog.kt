/*
 * Base for bottom choice dialogs whose subclasses show a searchable list in a shared layout with a
 * title, search hint and close button. The setters only store fields, and initViews reads title
 * and hint from them, so values set after initViews has run are not shown. Subclasses call
 * super.initViews, then read the items and listener through the protected getters to install their
 * own adapter.
 */
package app.device.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mellalia.common.R
import app.binding.ChoiceDialogBinding
import app.ui.dialog.BaseDialog

abstract class BaseBottomDialog(context: Context) :
    BaseDialog(context, R.style.DH_Bottom_Animation) {
    protected lateinit var binding: ChoiceDialogBinding
    private var title: String? = null
    private var hint: String? = null
    private var datas: List<Any> = arrayListOf()
    private var listener: ((Int, Any) -> Unit)? = null

    override fun setupBinding() {
        // The layout is inflated against the content view without attaching, so the root keeps its
        // layout params, which setContentView then applies.
        binding = ChoiceDialogBinding.inflate(layoutInflater, findViewById<ViewGroup>(android.R.id.content), false)
        val root = binding.root
        setContentView(root, root.layoutParams)
    }

    override fun initViews() {
        binding.dialogTitle.text = title
        binding.etSearch.hint = hint
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        binding.ivClose.setOnClickListener(::dismissOnClick)
    }

    protected fun getDatas(): List<Any> = datas

    protected fun getListener(): ((Int, Any) -> Unit)? = listener

    fun setDatas(datas: List<Any>) {
        this.datas = datas
    }

    fun setHint(hint: String) {
        this.hint = hint
    }

    fun setListener(listener: (Int, Any) -> Unit) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        this.title = title
    }

    private fun dismissOnClick(v: View?) {
        dismiss()
    }
}
