/*
 * Bottom dialog that lists strings, with one optionally highlighted, above a cancel row. Callers
 * configure it through the chaining setters, and bindContent then builds the RecyclerView adapter
 * from those values. Tapping a row or cancel calls the matching listener, if any, and dismisses
 * the dialog.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListDialogBinding
import ui.adapter.SelectableTextAdapter
import com.mellalia.common.R

class BottomListDialog(ctx: Context) : BaseDialog(ctx, R.style.DH_Bottom_Animation) {

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var negativeListener: DialogInterface.OnClickListener? = null
    /**
     * Must be set through setDatas before bindContent runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var datas: List<String>
    private var itemListener: ((Int, String) -> Unit)? = null
    private var adapter: SelectableTextAdapter? = null
    /**
     * Kept so an index given before the adapter exists still reaches it when bindContent creates
     * the adapter.
     */
    private var selectedIndex: Int? = null

    private lateinit var binding: ListDialogBinding

    /**
     * Passes the tapped position and its string, so position 1 of a, b gives (1, b), before
     * closing.
     */
    private fun dispatchItemClick(v: View, holder: RecyclerView.ViewHolder, pos: Int) {
        itemListener?.invoke(pos, datas[pos])
        dismiss()
    }

    private fun dispatchNegative(v: View) {
        negativeListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
        dismiss()
    }

    override fun bindContent() {
        title?.let {
            binding.tvTitle.text = it
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        adapter = SelectableTextAdapter(datas, selectedIndex)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { view, holder, position ->
            dispatchItemClick(view, holder, position)
        }

        // When set, message replaces the cancel row's text rather than adding body text.
        message?.let {
            binding.tvCancel.text = it
        }
        binding.tvCancel.setOnClickListener {
            dispatchNegative(it)
        }
    }

    override fun inflateContent() {
        val root = findViewById<ViewGroup>(android.R.id.content)
        // Inflating against the content view gives the root layout params, which setContentView
        // reuses; binding is lateinit, so this must run before bindContent.
        binding = ListDialogBinding.inflate(layoutInflater, root, false)
        setContentView(binding.root, binding.root.layoutParams)
    }

    fun setSelectedIndex(index: Int) : BottomListDialog {
        selectedIndex = index
        // Before bindContent the adapter is null and only the field is updated.
        adapter?.setSelectedPosition(index)
        return this
    }

    fun setDatas(datas: List<String>) : BottomListDialog {
        this.datas = datas
        return this
    }

    fun setItemListener(listener: (Int, String) -> Unit) : BottomListDialog {
        itemListener = listener
        return this
    }

    fun setTitleText(title: CharSequence) : BottomListDialog {
        this.title = title
        return this
    }

}
