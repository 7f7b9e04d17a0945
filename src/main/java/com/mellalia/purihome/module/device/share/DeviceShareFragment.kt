package com.mellalia.purihome.module.device.share

import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.PhoneNumberBaseBinding
import app.share.ShareDeviceViewModel
import com.mellalia.purihome.R

/**
 * 设备共享 Fragment
 * 
 * 主要功能：
 * - 使用与 Activity 共享的 ViewModel
 * - 通过 DataBinding 实现 UI 数据绑定
 * 
 * 实现原理：
 * - 继承自 BaseBindingFragment
 * 
 * 核心方法：
 * - newInstance(): 创建 Fragment 实例
 * - setupViews(): 设置数据绑定
 */
class DeviceShareFragment : BaseBindingFragment<ShareDeviceViewModel, PhoneNumberBaseBinding>() {
    /**
     * 与 Activity 共享的 ViewModel
     */
    private val shareViewModel: ShareDeviceViewModel by activityViewModels()

    /**
     * 设置 Fragment 布局
     * 
     * @return 布局资源 ID
     */
    override fun getLayoutId(): Int = R.layout.device_share_fragment

    /**
     * Scoped to the activity, so this is the same instance DeviceShareActivity fills from its
     * Intent.
     */
    fun getViewModel(): ShareDeviceViewModel {
        return shareViewModel
    }

    companion object {
        /**
         * 创建 DeviceShareFragment 实例
         *
         * @return DeviceShareFragment
         */
        fun newInstance(): DeviceShareFragment {
            // Takes no arguments; all data comes through the shared ViewModel.
            return DeviceShareFragment()
        }
    }

    override fun setupViews() {
        binding.setViewModel(getViewModel())
        // Uses the view's lifecycle, so bindings stop observing when the view is destroyed while
        // the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
