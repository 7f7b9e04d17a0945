/*
 * Shows the address list in a RecyclerView backed by the view model it shares with the hosting
 * activity. Tapping an item selects that address and tapping edit starts editing it. A long press
 * opens a bottom confirmation dialog, and its positive button deletes the address at that position
 * through the view model.
 */
package com.mellalia.purihome.module.account.address.list

import app.home.adapter.AddressAdapter
import adapter.AddressItemListener
import app.address4.AddressViewModel
import android.content.DialogInterface
import android.view.Gravity
import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.AddressListFragmentBinding
import com.mellalia.purihome.R
import decoration.RecyclerDecorations
import app.ui.dialog.BottomMessageDialog
import app.extensions.requireValue

/**
 * 地址管理内容
 */
class AddressListFragment : BaseBindingFragment<AddressViewModel, AddressListFragmentBinding>() {


    val viewModel: AddressViewModel by activityViewModels()

    /**
     * 删除确认对话框
     */
    private fun showDeleteDialog(position: Int) {
        val dialog =
            BottomMessageDialog(requireContext(), com.mellalia.common.R.style.DH_Bottom_Animation, Gravity.BOTTOM)
        dialog.setTitleText(getString(R.string.delete_address))
        dialog.setMessage(getString(R.string.ays_delete_address))
        // The long-pressed position is captured in this lambda and passed on. onDeleteConfirmed
        // uses neither the dialog interface nor the button index, and null is given as the button
        // argument.
        dialog.setPositiveButton(null) { dialogInterface, which ->
            onDeleteConfirmed(position, dialogInterface, which)
        }
        dialog.show()
    }

    /**
     * 删除确认
     */
    private fun onDeleteConfirmed(position: Int, dialogInterface: DialogInterface, which: Int) {
        viewModel.deleteAddress(position)
    }

    override fun setupViews() {
        // Fixed size tells RecyclerView that changes to the adapter's content do not change the
        // view's own size, so it can skip a full relayout.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(RecyclerDecorations.Builder(context)
            .color(R.color.color_F5F5F5)
            .size(R.dimen.dp1)
            .build())
        // The adapter is built from the addresses value, the editing flag and the selected id as
        // read when setupViews runs. Each listener callback below only forwards the row position
        // to the view model or to the dialog.
        val adapter = AddressAdapter(viewModel.getAddresses().requireValue(), viewModel.isEditing(), viewModel.getSelectedId())
        binding.recyclerView.adapter = adapter

        //监听事件
        adapter.setAddressItemListener(object : AddressItemListener {
            override fun onItemClick(position: Int) {
                viewModel.selectAddress(position)
            }

            override fun onItemLongClick(position: Int) {
                showDeleteDialog(position)
            }

            override fun onEditClick(position: Int) {
                viewModel.editAddress(position)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.address_list_fragment
    }

    override fun initData() {
        // viewLifecycleOwner is used rather than the fragment, so the binding's observers stop
        // when the view is destroyed, even while the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }


    companion object {
        fun newInstance(): AddressListFragment {
            return AddressListFragment()
        }
    }

}
