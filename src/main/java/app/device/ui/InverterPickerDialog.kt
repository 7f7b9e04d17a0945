/*
 * Treats the dialog's items as inverters, spaced by a decoration sized from the dp10 dimension,
 * and filters them by serial number on each edit of the search field; tapping a row passes its
 * position and inverter to the listener and closes the dialog.
 */
package app.device.ui

import decoration.RecyclerDecorations
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Inverter
import app.home.adapter.InverterAdapter

class InverterPickerDialog(context: Context) : BaseBottomDialog(context) {

    override fun initViews() {
        super.initViews()
        val decoration = RecyclerDecorations.Builder(context)
            .color(0)
            .sizeResId(R.dimen.dp10)
            .build()
        binding.recyclerView.addItemDecoration(decoration)
        val adapter = InverterAdapter(getDatas() as MutableList<Inverter>)
        adapter.setOnItemClickListener(::onItemClicked)
        binding.recyclerView.adapter = adapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val query = binding.etSearch.text.toString()
                // A case-sensitive substring test on the serial: inverters with a null serial
                // never match, and an empty query keeps all the others.
                val filtered = getDatas().filter { (it as Inverter).sn?.contains(query) == true }
                adapter.updateDatas(filtered as List<Inverter>)
            }
        })
    }

    private fun onItemClicked(v: View, holder: RecyclerView.ViewHolder, position: Int) {
        // The position indexes the adapter's filtered list, so it matches the original items only
        // while no filter is applied.
        getListener()?.invoke(position, (binding.recyclerView.adapter as InverterAdapter).getItem(position))
        dismiss()
    }
}
