/*
 * Treats the dialog's items as installers and filters them by name on each edit of the search
 * field; tapping a row passes its position and installer to the listener and closes the dialog.
 */
package app.device.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mellalia.purihome.model.net.Installer
import app.home.adapter.InstallerAdapter

class InstallerPickerDialog(context: Context) : BaseBottomDialog(context) {

    override fun initViews() {
        super.initViews()
        val adapter = InstallerAdapter(getDatas() as MutableList<Installer>)
        adapter.setOnItemClickListener(::onItemClicked)
        binding.recyclerView.adapter = adapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = binding.etSearch.text.toString()
                // A case-sensitive substring test: an empty query keeps every installer with a
                // name, and a null name never matches.
                val filtered = getDatas().filter { (it as Installer).name?.contains(query) == true }
                adapter.updateDatas(filtered as List<Installer>)
            }
        })
    }

    private fun onItemClicked(v: View, holder: RecyclerView.ViewHolder, position: Int) {
        // Position and item come from the adapter's current, possibly filtered list, not from the
        // original items.
        getListener()?.invoke(position, (binding.recyclerView.adapter as InstallerAdapter).getItem(position))
        dismiss()
    }
}
