/*
 * Shows and edits the user's profile (avatar, gender, birthday, phone and e-mail) on the
 * activity's shared ProfileViewModel, which the layout binds to. A click on a row opens a dialog
 * or picker, and most results go back through viewModel.updateProfile. Avatar changes take a
 * longer path: a permission prompt, a camera or gallery pick with cropping, and then
 * viewModel.uploadHeader. The birthday picker and avatar dialog are built lazily, kept in fields
 * and torn down in onDestroyView, while a property callback registered in initListeners keeps the
 * picker's date in step with the birthday field.
 */
package com.mellalia.purihome.module.account.info

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.SettingsBinding4
import app.config.Permissions
import com.mellalia.purihome.utils.GlideImageEngine
import com.mellalia.purihome.utils.UCropFileEngine
import com.mellalia.purihome.utils.showPermissionDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder as BirthdayPickerBuilder
import com.bigkoo.pickerview.view.TimePickerView as BirthdayPickerView
import app.ui.dialog.BottomListDialog
import app.ui.dialog.BottomListDialog as HeaderSelectDialog
import dialogs.InputDialog
import app.location.AccountValidator
import app.profile.ProfileViewModel
import com.tbruyelle.rxpermissions2.RxPermissions as PermissionRequester
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PersonalInfoFragment : BaseBindingFragment<ProfileViewModel, SettingsBinding4>() {

    companion object {
        fun create(): PersonalInfoFragment {
            return PersonalInfoFragment()
        }
    }

    /**
     * Scoped to the host activity, so it is the same ProfileViewModel instance that
     * PersonalInfoActivity hands to its base class.
     */
    val viewModel: ProfileViewModel by activityViewModels()

    /**
     * Both are built on first use and then reused; onDestroyView clears them so the next view
     * builds fresh ones.
     */
    private var headerDialog: HeaderSelectDialog? = null
    private var datePicker: BirthdayPickerView? = null

    /**
     * Fires whenever the birthday field changes, for example after updateProfile stores a new
     * date, and moves an already built picker to it; before the first build it does nothing,
     * because the picker reads the date when created.
     */
    private val birthdayChangedCallback = object : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            datePicker?.let {
                val calendar = viewModel.getBirthdayCalendar()
                it.setDate(calendar)
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.personal_info_fragment
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun onDestroyView() {
        // Pairs with the registration in initListeners, since the activity-scoped view model
        // outlives this view.
        viewModel.getBirthdayField().removeOnPropertyChangedCallback(birthdayChangedCallback)
        datePicker?.dismiss()
        // Cleared so that buildBirthdayPicker makes a new picker on the next birthday click.
        datePicker = null
        // A showing dialog is cancelled first; the field is then cleared either way so
        // buildHeaderDialog creates a new one.
        headerDialog?.let {
            if (it.isShowing) {
                it.cancel()
            }
            headerDialog = null
        }

        super.onDestroyView()
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        // Only tag 301 is handled; its data must be a String or the cast throws, and the nickname
        // goes straight into the bound field with no update call here.
        when (message.tag) {
            301 -> {
                val nickname = message.data as String
                viewModel.getNicknameField().set(nickname)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The generic item names map to rows as follows: container is the avatar, itemFirst the
        // birthday, itemSecond the e-mail, itemThird the gender and itemFourth the phone.
        binding.container.setOnClickListener(this::onHeaderClick)
        binding.itemThird.setOnClickListener(this::onGenderClick)
        binding.itemFirst.setOnClickListener(this::onBirthdayClick)
        binding.itemFourth.setOnClickListener(this::onPhoneClick)
        binding.itemSecond.setOnClickListener(this::onEmailClick)

        // Added here and removed in onDestroyView, so each view registers and unregisters it once.
        viewModel.getBirthdayField().addOnPropertyChangedCallback(birthdayChangedCallback)
    }

    private fun onHeaderClick(v: View) {
        showHeaderDialog()
    }

    private fun onGenderClick(v: View) {
        showGenderDialog()
    }

    private fun onBirthdayClick(v: View) {
        showBirthdayPicker()
    }

    private fun onPhoneClick(v: View) {
        showPhoneDialog()
    }

    private fun onEmailClick(v: View) {
        showEmailDialog()
    }

    private fun showBirthdayPicker() {
        // Builds only on the first call; later calls reuse the picker, whose date the property
        // callback keeps current.
        buildBirthdayPicker()
        datePicker?.show()
    }

    private fun buildBirthdayPicker() {
        if (datePicker != null) {
            return
        }
        // The picker opens on the stored birthday, and its range runs from a date in 1900 up to
        // the moment the picker is built, so later dates cannot be chosen.
        val selectedCalendar = viewModel.getBirthdayCalendar()
        val startCalendar = Calendar.getInstance()
        startCalendar.set(1900, 1, 1)
        val endCalendar = Calendar.getInstance()
        // The type flags show year, month and day only, with no hour, minute or second, and a
        // confirmed choice is handed to onBirthdaySelected.
        datePicker = BirthdayPickerBuilder(context) { date, view -> onBirthdaySelected(date, view) }
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.ok))
            .setTitleText(getString(R.string.selected_your_birthday))
            .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.color_666666))//确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(requireContext(), R.color.color_f04343))//取消按钮文字颜色
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCyclic(false)
            .setOutSideCancelable(true)
            .setDividerColor(Color.BLACK)
            .setContentTextSize(20)
            .setDate(selectedCalendar)
            .setRangDate(startCalendar, endCalendar)
            .setDecorView(requireActivity().window.findViewById<View>(android.R.id.content) as ViewGroup)
            .build()
    }

    /**
     * Formats with the pattern yyyy-MM-dd, so 5 March 1990 becomes 1990-03-05, and sends only that
     * field to updateProfile.
     */
    private fun onBirthdaySelected(date: Date, v: View) {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val birthday = formatter.format(date)
        viewModel.updateProfile(birthDay = birthday)
    }

    private fun buildHeaderDialog() {
        if (headerDialog != null) {
            return
        }
        // Only built here, not shown; showHeaderDialog shows it, and the item labels come from the
        // header_select string array.
        headerDialog = HeaderSelectDialog(requireContext())
            .setTitleText(getString(R.string.header_select))
            .setDatas(resources.getStringArray(R.array.header_select).toList())
            .setItemListener { position, item ->
                // The first entry takes a photo, any other one picks from the gallery
                if (position == 0) {
                    // context is null once the fragment is detached, and then the tap does
                    // nothing.
                    context?.let {
                        // The explanation fills the shared format string with the permission name
                        // and the purpose of the request.
                        val message = getString(
                            R.string.permission_explain_fmt,
                            getString(R.string.permission_camera_storage),
                            getString(R.string.change_user_avatar)
                        )

                        // The prompt gets openCamera as its callback and requestCameraPermission
                        // as its positive-button action.
                        it.showPermissionDialog(
                            message,
                            arrayOf(Manifest.permission.CAMERA),
                            callback = { openCamera() },
                            positiveButtonListener = { _, _ -> requestCameraPermission() }
                        )
                    }
                } else {
                    context?.let {
                        val message = getString(
                            R.string.permission_explain_fmt,
                            getString(R.string.permission_storage),
                            getString(R.string.change_user_avatar)
                        )
                        // Same flow as the camera branch, but for the storage permission from
                        // Permissions, and it ends in openGallery.
                        it.showPermissionDialog(
                            message,
                            arrayOf(Permissions.INSTANCE.storagePermission),
                            callback = { openGallery() },
                            positiveButtonListener = { _, _ -> requestGalleryPermission() }
                        )
                    }
                }
            }
    }

    private fun requestCameraPermission() {
        // Emits true when granted, which opens the camera; a denial shows a toast, and an error
        // goes to the empty handler and is dropped.
        PermissionRequester(this).request(Manifest.permission.CAMERA).subscribe(
            {
                if (it) {
                    openCamera()
                } else {
                    showToastRes(R.string.change_header_permission)
                }
            },
            { }
        )
    }

    private fun requestGalleryPermission() {
        // The permission list comes from the picture library for reading images and is spread into
        // the request, which reports true only when all of them are granted.
        val permissions = PermissionConfig.getReadPermissionArray(context, SelectMimeType.ofImage())
        PermissionRequester(this).request(*permissions).subscribe(
            {
                if (it) {
                    openGallery()
                } else {
                    showToastRes(R.string.change_header_permission)
                }
            },
            { }
        )
    }

    /**
     * Both the text and the hint are prefilled with the current e-mail, or with empty text when
     * the field is null; onEmailConfirmed handles OK.
     */
    private fun showEmailDialog() {
        // The field takes an e-mail address (InputType 32).
        InputDialog(requireContext())
            .setTitle(getString(R.string.email))
            .setDefaultText(viewModel.getEmailField().get() ?: "")
            .setHint(viewModel.getEmailField().get() ?: "")
            .setInputType(32)
            .setPositive(getString(R.string.ok), this::onEmailConfirmed)
            .show()
    }

    private fun onEmailConfirmed(dialog: DialogInterface, which: Int) {
        // The listener receives the dialog itself, and this cast recovers the typed text. Only
        // input that AccountValidator accepts reaches updateProfile; any other input shows the
        // format-error toast and leaves the profile unchanged.
        val inputDialog = dialog as InputDialog
        val email = inputDialog.inputText
        if (AccountValidator.isValidEmail(email)) {
            viewModel.updateProfile(email = email)
        } else {
            showToastRes(R.string.account_fmt_error)
        }
    }

    private fun showGenderDialog() {
        // The list index doubles as the gender value: getGender picks the highlighted row, and the
        // tapped position is sent as sex.
        val array = resources.getStringArray(R.array.gender)
        BottomListDialog(requireContext())
            .setTitleText(getString(R.string.gender))
            .setDatas(array.toList())
            .setSelectedIndex(viewModel.getGender())
            .setItemListener { position, item -> onGenderSelected(position) }
            .show()
    }

    /**
     * The position is sent unchanged, so the second entry sends sex = 1.
     */
    private fun onGenderSelected(position: Int) {
        viewModel.updateProfile(sex = position)
    }

    private fun showHeaderDialog() {
        buildHeaderDialog()
        headerDialog?.show()
        // The token load starts each time the dialog opens, so it runs while the user is still
        // choosing a source.
        viewModel.loadStsToken()
    }

    private fun showPhoneDialog() {
        // Same pattern as the e-mail dialog, prefilled from the telephone field.
        InputDialog(requireContext())
            .setTitle(getString(R.string.telephone))
            .setDefaultText(viewModel.getTelephoneField().get() ?: "")
            .setHint(viewModel.getTelephoneField().get() ?: "")
            .setInputType(3)
            .setPositive(getString(R.string.ok), this::onPhoneConfirmed)
            .show()
    }

    private fun onPhoneConfirmed(dialog: DialogInterface, which: Int) {
        val inputDialog = dialog as InputDialog
        // Unlike the e-mail path, the text is sent without any check here, even when it is empty.
        val phone = inputDialog.inputText
        viewModel.updateProfile(telephone = phone)
    }

    private val pictureCallback = object : OnResultCallbackListener<LocalMedia> {

        // Only the first item is read, in line with the single selection in openGallery, and its
        // availablePath is uploaded; a null list shows the failure toast instead.
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result != null) {
                val media = result[0]
                viewModel.uploadHeader(media.availablePath)
            } else {
                showToastRes(R.string.update_header_failure)
            }
        }

        // Backing out of the picker changes nothing and shows no message.
        override fun onCancel() {
        }
    }

    private fun openCamera() {
        // Captures a PNG photo, passes it through the UCrop-based crop engine and reports it to
        // pictureCallback.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(UCropFileEngine())
            .setCameraImageFormat(".png")
            .forResult(pictureCallback)
    }

    private fun openGallery() {
        // Single-image gallery with Glide thumbnails in three columns, no camera tile and no click
        // sound; isDirectReturnSingle returns as soon as one image is chosen, which then goes
        // through the crop engine.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setCropEngine(UCropFileEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(false)
            .isCameraRotateImage(false)
            .isDirectReturnSingle(true)
            .setImageSpanCount(3)
            .isOpenClickSound(false)
            .forResult(pictureCallback)
    }
}
