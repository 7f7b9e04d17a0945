/*
 * Renders a list of Installer items, putting each one's name into the row title through the two
 * BaseListAdapter overrides.
 */
package app.home.adapter

import android.view.ViewGroup
import app.binding.ItemInstallerBinding
import com.mellalia.purihome.model.net.Installer
import app.extensions.BindingViewHolder
import app.extensions.getInflater
import ui.adapter.BaseListAdapter

class InstallerAdapter(datas: MutableList<Installer>) : BaseListAdapter<Installer>(datas) {

    override fun bindViewHolder(holder: BindingViewHolder, data: Installer, position: Int) {
        val binding = holder.binding as ItemInstallerBinding
        binding.titleView.setText(data.name)
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemInstallerBinding {
        // attachToRoot is false, so the inflated row is returned without being added to parent.
        return ItemInstallerBinding.inflate(parent.getInflater(), parent, false)
    }
}
