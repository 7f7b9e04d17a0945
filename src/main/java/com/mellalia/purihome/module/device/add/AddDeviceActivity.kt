/*
 * Lets the user find a device to add in three ways: through AddDeviceFragment, through a product
 * search, or by scanning a QR code. Tapping the input field sets vm.searchActive and pushes a
 * ProductSearchFragment onto the back stack, and every text edit refilters products. A back press
 * first resets the input state and then lets the default handling pop the search. Scans start in
 * onStart and stop through the view model in onStop. The loading LiveData animates the input width
 * and fades the clear button.
 */
package com.mellalia.purihome.module.device.add

import android.Manifest
import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import app.binding.ImageInputBinding
import androidx.core.math.MathUtils
import app.extensions.scaleIntToPx
import app.location.FragmentReplacer
import app.location.KeyboardUtils
import com.mellalia.purihome.R
import com.mellalia.purihome.module.device.scan.BaseScanActivity
import com.mellalia.purihome.utils.showPermissionDialog
import device.search.ProductSearchFragment
import device.search.ProductSearchViewModel
import permission.PermissionRequester

@Route(path = "/device/addDevice")
class AddDeviceActivity : BaseScanActivity<ProductSearchViewModel, ImageInputBinding>() {

    private val vm: ProductSearchViewModel by viewModels()

    override fun initBinding() {
        super.initBinding()
        binding.setViewModel(vm)
    }

    override fun getViewModel(): ProductSearchViewModel {
        return vm
    }

    override fun getLayoutId(): Int {
        return R.layout.add_device_activity
    }

    override fun initFragment() {
        super.initFragment()
        val containerId = R.id.container
        val fragmentIsExist = supportFragmentManager.findFragmentById(containerId)
        // AddDeviceFragment is added only when the container lacks one, so a restored instance is
        // kept; checkPermissions runs either way.
        if (fragmentIsExist == null
            || fragmentIsExist !is AddDeviceFragment
        ) {
            val fragment = AddDeviceFragment.newInstance()
            FragmentReplacer.replace(
                supportFragmentManager, fragment, containerId
            )
        }

        checkPermissions()
    }

    /**
     * With search open, the input is cleared, unfocused and its keyboard hidden, and the scan icon
     * is restored; super then pops the ProductSearchFragment entry. With search closed, only super
     * acts.
     */
    override fun onBackPressed() {
        vm.run {
            if (searchActive) {
                binding.inputField.let {
                    // Clearing the text fires the TextWatcher below, so filterProducts is called
                    // with an empty string.
                    it.text = null
                    // Without touch-mode focus, a tap reaches the click listener as a click
                    // instead of first taking focus.
                    it.isFocusableInTouchMode = false
                    it.clearFocus()
                    KeyboardUtils.hideKeyboardForView(it)
                }
                binding.rightIcon.visibility = View.VISIBLE
                searchActive = false
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        KeyboardUtils.hideKeyboardForView(binding.inputField)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        startBleScanIfPermitted()
        startWifiScanIfPermitted()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the scan starters in onStart, so scanning runs only while the activity is
        // visible.
        vm.stopScanning()
    }

    override fun observeData() {
        super.observeData()

        binding.leftIcon.setOnClickListener { onBackPressed() }

        binding.inputField.setOnClickListener {
            vm.run {
                // The searchActive guard keeps repeated taps from stacking extra
                // ProductSearchFragments; addToBackStack lets back remove the one added.
                if (!searchActive) {
                    searchActive = true
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(
                        R.id.container, ProductSearchFragment.newInstance(), "SearchProductFrag"
                    )
                    transaction.addToBackStack(null)
                    transaction.commit()
                    binding.rightIcon.visibility = View.INVISIBLE
                    KeyboardUtils.showKeyboard(binding.inputField)
                }
            }
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, including the programmatic clear in onBackPressed.
                vm.filterProducts(binding.inputField.editableText.toString())
            }
        })

        binding.rightIcon.setOnClickListener {
            // gotoScan is passed to showPermissionDialog as its callback and also runs when the
            // camera request started by the positive button is granted. A denial shows a toast,
            // and request errors are ignored.
            val gotoScan = {
                vm.openScanQr()
            }
            showPermissionDialog(
                getString(
                    R.string.permission_explain_fmt,
                    getString(R.string.permission_camera),
                    getString(R.string.scan_qr_code_to_network)
                ),
                arrayOf(Manifest.permission.CAMERA),
                callback = gotoScan,
                positiveButtonListener = { _, _ ->
                    val requester = PermissionRequester(this)
                    requester
                        .request(*arrayOf(Manifest.permission.CAMERA))
                        .subscribe({ granted ->
                            if (granted) {
                                gotoScan()
                            } else {
                                showToastResId(R.string.toast_not_open_camera)
                            }
                        }, {})
                }
            )
        }

        val animOffset = scaleIntToPx(54)
        vm.loading.observe(this) { visible ->
            val width = binding.inputField.width
            // While loading, the field shrinks by animOffset, and afterwards it grows back. If
            // animOffset is 150 and the field is 900 px wide, showing animates from 900 to 750 and
            // hiding from 750 to 900.
            val end = if (visible) width - animOffset else width + animOffset
            ValueAnimator.ofInt(width, end).apply {
                addUpdateListener { v ->
                    val value = v.animatedValue as Int
                    binding.inputField.run {
                        val params = layoutParams
                        params.width = value
                        layoutParams = params
                    }

                    // Doubling the fraction finishes the fade halfway through the 300 ms. At
                    // fraction 0.25 the alpha is 0.5 when showing and 0.5 when hiding, and the
                    // clamp keeps later values between 0 and 1.
                    val alpha = if (visible) {
                        2 * v.animatedFraction
                    } else {
                        1 - 2 * v.animatedFraction
                    }
                    binding.clearContainer.alpha =
                        MathUtils.clamp(alpha, 0.0f, 1.0f)
                    // clearContainer becomes VISIBLE on the first frame of a show and GONE on the
                    // last frame of a hide, so it takes layout space only while it can be seen.
                    if (visible && v.animatedFraction == 0.0f) {
                        binding.clearContainer.visibility = View.VISIBLE
                    } else if (!visible && v.animatedFraction == 1.0f) {
                        binding.clearContainer.visibility = View.GONE
                    }
                }
            }.setDuration(300L).run {
                start()
            }
        }
    }
}
