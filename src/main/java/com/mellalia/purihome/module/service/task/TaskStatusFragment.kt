/*
 * Shows the service staff name and phone number from a task status, and offers to call that
 * number. The status comes from a TaskViewModel shared with the host activity. Each emission runs
 * bindStatus, which fills both text views and shows the record list only when records exist. Taps
 * on the phone text and taps on a record item both reach showCallDialog. Confirming the dialog
 * requests CALL_PHONE, and the number is dialled only if the permission is granted.
 */
package com.mellalia.purihome.module.service.task

import android.Manifest
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.mellalia.common.widgets.LinkStyleSpan
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.TaskStatus

import app.home.adapter.TaskRecordAdapter
import app.base3.BaseBindingFragment
import app.binding.RecordListBinding
import app.ui.dialog.BottomMessageDialog
import permission.PermissionRequester
import app.location.LocationSettingsOpener
import app.task.TaskViewModel

class TaskStatusFragment : BaseBindingFragment<TaskViewModel, RecordListBinding>() {
    
    companion object {
        fun newInstance(): TaskStatusFragment {
            val fragment = TaskStatusFragment()
            return fragment
        }
    }
    
    override fun getLayoutId(): Int {
        return R.layout.task_status_fragment
    }
    
    /**
     * Scoped to the activity, so this fragment sees the same status as anything else in the
     * activity that uses this view model.
     */
    val viewModel: TaskViewModel by activityViewModels()
    
    override fun initListeners() {
        super.initListeners()
        // The adapter starts empty; its click listener passes a phone number into the same call
        // dialog that the phone span uses.
        val adapter = TaskRecordAdapter(arrayListOf<Any>())
        adapter.setListener {
            showCallDialog(it)
        }
        binding.recyclerView.adapter = adapter
    }
    
    override fun initData() {
        super.initData()
        viewModel.status.observe(this) { status: TaskStatus? ->
            bindStatus(status)
        }
    }
    
    override fun setupViews() {
        // The view's lifecycle owner stops layout-bound LiveData updates when the view is
        // destroyed, even if the fragment itself remains.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }
    
    private fun showCallDialog(phoneNumber: String) {
        context?.let {
            val dialog = BottomMessageDialog(
                it,
                com.mellalia.common.R.style.DH_Bottom_Animation,
                Gravity.BOTTOM
            )
            
            dialog.setTitleText(getString(R.string.call_phone, phoneNumber))
                .setPositiveButton(null) { _, _ ->
                    val permissions = arrayOf(Manifest.permission.CALL_PHONE)
                    // The permission is requested only after the user confirms. The granted flag
                    // then decides whether onPermissionResult dials.
                    PermissionRequester(this).request(*permissions)
                        .subscribe({ granted -> onPermissionResult(phoneNumber, dialog, granted) }, { })
                }
            
            dialog.show()
        }
    }
    
    private fun onPermissionResult(phoneNumber: String, dialog: BottomMessageDialog, success :Boolean) {
        if (success) {
            // Dialling uses the dialog's context; nothing happens when permission is denied.
            LocationSettingsOpener.dial("$phoneNumber", dialog.context)
        }
    }
    
    private fun bindStatus(status: TaskStatus?) {
        if (status != null) {
            // TextUtils.isEmpty is true for both null and "", so a missing name shows the no-data
            // text.
            val name = if (TextUtils.isEmpty(status.realName)) {
                getString(R.string.no_data)
            } else {
                getString(R.string.service_staff_fmt, status.realName)
            }
            binding.leftText.text = name
            if (TextUtils.isEmpty(status.telephone)) {
                binding.rightText.text = getString(R.string.no_data)
            } else {
                // Since isEmpty returned false, telephone is non-null here.
                val phone = status.telephone!!
                val phoneText = getString(R.string.phone_fmt, status.telephone)
                val ss = SpannableString(phoneText)
                val colorSpan = PhoneClickableSpan(this@TaskStatusFragment,phone)
                colorSpan.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_308CDA))
                // The link covers only the number inside the formatted string. For example, if the
                // formatted text were "Tel: 555", start would be 5 and the span would cover 5 to
                // 8.
                val start = phoneText.indexOf(phone)
                // When the format does not contain the number verbatim, indexOf returns -1 and the
                // text is shown without a link.
                if (start != -1) {
                    ss.setSpan(
                        colorSpan,
                        start,
                        start + phone.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // LinkMovementMethod is what makes the span receive clicks; the transparent
                // highlight hides the press background.
                binding.rightText.highlightColor = Color.TRANSPARENT
                binding.rightText.movementMethod = LinkMovementMethod.getInstance()
                binding.rightText.text = ss
            }
        }
        
        // A null status, or null or empty records, hides the list. With a null status the text
        // views keep whatever they showed before.
        val hasRecord = status?.taskRecords?.isNotEmpty() == true
        binding.recyclerView.visibility = if (hasRecord) View.VISIBLE else View.GONE
    }
    
    /**
     * Holds the fragment so that a click on the phone text opens the call dialog for this number.
     */
    private class PhoneClickableSpan(
        private val fragment: TaskStatusFragment,
        private val phone: String
    ) : LinkStyleSpan() {
        override fun onClick(widget: View) {
            fragment.showCallDialog(phone)
        }
    }
}
