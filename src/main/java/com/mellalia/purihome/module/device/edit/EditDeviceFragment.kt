/*
 * Lists groups and their devices as sections in a RecyclerView whose rows can be reordered by
 * dragging. The list and its empty view get their data through data binding to the GroupViewModel
 * shared with the hosting activity. On setup the cache is restored into that view model. Each row
 * button goes through handleItemAction to a confirm or input dialog. The dialog's positive
 * callback then calls the matching view-model method: add, rename or delete a group, rename or
 * delete a device. The device-account button calls the view model directly. Tapping the empty view
 * opens the add-group dialog.
 */
package com.mellalia.purihome.module.device.edit

import decoration.RecyclerDecorations
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.base3.BaseBindingFragment
import app.binding.RecyclerEmptyBinding
import app.control.DragCallback
import app.home.adapter.SectionAdapter
import app.ui.dialog.BottomMessageDialog
import dialogs.InputDialog
import com.mellalia.common.R as CommonR
import com.mellalia.common.bean.SectionData
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Device
import com.mellalia.purihome.model.net.GroupSection
import device.group.GroupViewModel

class EditDeviceFragment : BaseBindingFragment<GroupViewModel, RecyclerEmptyBinding>() {
    // Shared with the hosting activity
    private val viewModelLazy = activityViewModels<GroupViewModel>()

    companion object {
        fun newInstance(): EditDeviceFragment = EditDeviceFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.edit_device_fragment
    }

    /**
     * Assigned only in initListeners, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    fun getViewModel(): GroupViewModel = viewModelLazy.value

    override fun initPresenter() {
        super.initPresenter()
        getViewModel().restoreSectionsFromCache()
    }

    override fun setupViews() {
        // Data binding needs a lifecycle owner to observe LiveData. Using the view's owner stops
        // updates once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(getViewModel())
    }

    override fun initListeners() {
        // The spacing after each row is not fixed: resolveItemType asks the view model's
        // getItemOffset for the given position. showLastDivider makes the decoration apply after
        // the final row as well.
        binding.recyclerView.addItemDecoration(
            RecyclerDecorations.Builder(context)
                .color(0)
                .sizeProvider { position, parent -> this.resolveItemType(position, parent) }
                .showLastDivider()
                .build()
        )
        // The adapter starts with an empty list, and the view model's userType is passed to
        // setMode2.
        val adapter = SectionAdapter(ArrayList(), 2)
        adapter.setMode2(getViewModel().userType)
        adapter.setOnActionListener { position, data, button ->
            this.handleItemAction(position, data, button)
        }
        binding.recyclerView.adapter = adapter


        binding.tvEmpty.setOnClickListener { view ->
            this.onAddGroupClick(view)
        }

        // Items can be dragged but not swiped away
        itemTouchHelper = ItemTouchHelper(object : DragCallback(adapter) {
            override fun isItemViewSwipeEnabled(): Boolean = false
        })
        // DragCallback is built around this adapter, so drags on the attached RecyclerView act on
        // the adapter's rows.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun onAddGroupClick(view: View) {
        showAddGroupDialog()
    }

    /**
     * Button codes: 0 asks to delete, 1 renames the device, 2 opens the device account, 3 renames
     * the group. Any other code is ignored.
     */
    private fun handleItemAction(position: Int, data: SectionData, button: Int) {
        when (button) {
            0 -> showDeleteDialog(data)
            1 -> showRenameDeviceDialog(data)
            2 -> {
                // A null payload skips navigation. A non-null payload that is not a Device throws
                // ClassCastException.
                val device = data.data as Device?
                device?.let { getViewModel().navigateToDeviceAccount(it) }
            }

            3 -> showRenameGroupDialog(data)
        }
    }

    /**
     * Only the position is used. The parent is ignored.
     */
    private fun resolveItemType(position: Int, parent: RecyclerView): Int {
        return getViewModel().getItemOffset(position)
    }


    private fun showAddGroupDialog() {
        val dialog = InputDialog(requireContext())
            .setTitle(getString(R.string.group_name))
            .setHint(getString(R.string.pls_input_group_name))
            .setPositive(getString(R.string.ok)) { dialog_i, which ->
                this.onAddGroupConfirm(dialog_i, which)
            }
        dialog.show()
    }

    /**
     * The typed text goes to addGroup unchanged, with no empty or duplicate check here.
     */
    private fun onAddGroupConfirm(dialog: DialogInterface, which: Int) {
        val inputDialog = dialog as InputDialog
        val groupName = inputDialog.inputText
        getViewModel().addGroup(groupName)
    }

    /**
     * The message depends on the mode: group mode asks about deleting a group, otherwise a device.
     * When canDeleteGroup returns false, nothing is shown and nothing is deleted.
     */
    private fun showDeleteDialog(data: SectionData) {
        val isGroupMode = getViewModel().isGroupMode()
        val deleteMessage =
            getString(if (!isGroupMode) R.string.ays_delete_device else R.string.ays_delete_group)

        val canDelete = getViewModel().canDeleteGroup(data)
        if (canDelete) {
            // Returns without a dialog if the fragment is no longer attached to a context.
            val context = getContext() ?: return
            val themeResId = CommonR.style.DH_Bottom_Animation
            val dialog = BottomMessageDialog(context, themeResId, 80)

            dialog.setMessage(deleteMessage)

            val confirmText = getString(R.string.yes)
            // isGroupMode is captured when the dialog opens, so the same mode decides what
            // confirmDelete removes even if the view model's mode changes meanwhile.
            dialog.setPositiveButton(confirmText) { dialog, which ->
                this.confirmDelete(isGroupMode, data, dialog, which)
            }

            val cancelText = getString(R.string.no)
            // The negative button gets only a label, with no callback.
            dialog.setNegativeButton(cancelText)

            dialog.show()
        }
    }

    private fun confirmDelete(
        isGroupMode: Boolean,
        data: SectionData,
        dialog: DialogInterface,
        which: Int
    ) {
        // Group mode deletes the row's section. Otherwise it deletes the row's device. A null
        // target does nothing.
        if (isGroupMode) {
            val section = data.section as GroupSection?
            section?.let { getViewModel().deleteGroup(it) }
        } else {
            val device = data.data as Device?
            device?.let { getViewModel().deleteDevice(it) }
        }
    }

    private fun showRenameDeviceDialog(data: SectionData) {
        // Pre-fills the device's current name, or empty text when the row has no device.
        val device = data.data as Device?
        val currentName = device?.deviceName ?: ""
        val dialog = InputDialog(requireContext())
            .setTitle(getString(R.string.device_name))
            .setDefaultText(currentName)
            .setHint(getString(R.string.pls_input_device_name))
            .setPositive(getString(R.string.ok)) { dialog_i, which ->
                this.onRenameDeviceConfirm(data, dialog_i, which)
            }
        dialog.show()
    }

    /**
     * A null device drops the input without renaming.
     */
    private fun onRenameDeviceConfirm(data: SectionData, dialog: DialogInterface, which: Int) {
        val inputDialog = dialog as InputDialog
        val newName = inputDialog.inputText
        val device = data.data as Device?
        device?.let { getViewModel().renameDevice(newName, it) }
    }

    private fun showRenameGroupDialog(data: SectionData) {
        // Pre-fills the group's current name, or empty text when the row has no section.
        val section = data.section as GroupSection?
        val currentName = section?.groupName ?: ""
        val dialog = InputDialog(requireContext())
            .setTitle(getString(R.string.group_name))
            .setDefaultText(currentName)
            .setHint(getString(R.string.pls_input_group_name))
            .setPositive(getString(R.string.ok)) { dialog_i, which ->
                this.onRenameGroupConfirm(data, dialog_i, which)
            }
        dialog.show()
    }

    /**
     * The new name reaches renameGroup unchanged. A null section skips the call.
     */
    private fun onRenameGroupConfirm(data: SectionData, dialog: DialogInterface, which: Int) {
        val inputDialog = dialog as InputDialog
        val newName = inputDialog.inputText
        val section = data.section as GroupSection?
        section?.let { getViewModel().renameGroup(newName, it) }
    }

}
