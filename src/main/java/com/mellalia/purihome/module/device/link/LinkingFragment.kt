/*
 * Animates a four-icon progress screen for the connection flow driven by the shared
 * ConnectViewModel. ivFourth pulses without end from initListeners, and that pulse is paused in
 * onStop and resumed in onStart. initData attaches one callback to three step states: connect,
 * transmit and online. For each step, a Start status spins its icon, and any other status ends
 * that spin and pops the icon once. onDestroyView cancels every stored animator and detaches the
 * callback from all three states.
 */
package com.mellalia.purihome.module.device.link

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.ManualBaseBinding
import com.mellalia.purihome.R
import com.mellalia.purihome.model.State
import com.mellalia.purihome.model.Status
import device.connect.ConnectViewModel

class LinkingFragment : BaseBindingFragment<ConnectViewModel, ManualBaseBinding>() {
    /**
     * Each field holds the running spin for one step, so a later non-Start status can end it; a
     * new Start replaces the reference.
     */
    private var connectAnimator: ObjectAnimator? = null
    private var transformAnimator: ObjectAnimator? = null
    private var onlineAnimator: ObjectAnimator? = null

    companion object {
        fun newInstance(): LinkingFragment {
            return LinkingFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.link_fragment
    }

    val viewModel: ConnectViewModel by activityViewModels()

    private var pulseAnimator: ObjectAnimator? = null

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun initListeners() {
        startPulseAnimation()
    }

    /**
     * Everything is torn down here so that no animator or state callback acts on the binding after
     * the view is destroyed.
     */
    override fun onDestroyView() {
        // 停止动画
        pulseAnimator?.cancel()
        connectAnimator?.cancel()
        transformAnimator?.cancel()
        onlineAnimator?.cancel()
        viewModel.connectStateValue.removeOnPropertyChangedCallback(stateCallback)
        viewModel.transmitStateValue.removeOnPropertyChangedCallback(stateCallback)
        viewModel.onlineStateValue.removeOnPropertyChangedCallback(stateCallback)
        super.onDestroyView()
    }

    /**
     * The icon scales from 100% to 75% and back, taking 600 ms each way, and repeats forever.
     */
    private fun startPulseAnimation() {
        val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.75f)
        val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.75f)

        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.ivFourth, scaleXHolder, scaleYHolder)
        pulseAnimator?.repeatCount = ValueAnimator.INFINITE
        pulseAnimator?.repeatMode = ValueAnimator.REVERSE
        pulseAnimator?.duration = 600 // 动画持续时间，单位为毫秒
        pulseAnimator?.interpolator = LinearInterpolator()
        pulseAnimator?.start()
    }


    override fun onStart() {
        super.onStart()
        // 恢复动画
        if (pulseAnimator != null && pulseAnimator?.isPaused == true) {
            pulseAnimator?.resume()
        }
    }

    override fun onStop() {
        // 暂停动画
        if (pulseAnimator != null && pulseAnimator?.isPaused == false) {
            pulseAnimator?.pause()
        }
        super.onStop()
    }

    /**
     * A single callback serves all three states and identifies each one by comparing the sender
     * with the view-model properties.
     */
    override fun initData() {
        viewModel.connectStateValue.addOnPropertyChangedCallback(stateCallback)
        viewModel.transmitStateValue.addOnPropertyChangedCallback(stateCallback)
        viewModel.onlineStateValue.addOnPropertyChangedCallback(stateCallback)
    }

    /**
     * State changes raised by startConnect reach stateCallback only if initData has already
     * attached it.
     */
    override fun initObservers() {
        viewModel.startConnect()
    }

    private val stateCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // binding ids of the observed State properties
            if (sender is State && (propertyId == 10 || propertyId == 14)) {
                val state = sender
                // A state with show false is ignored, so its step's animation neither starts nor
                // stops.
                if (!state.show) return
                // For example, if connectStateValue goes to Start and then to another status,
                // ivFirst spins, then the spin is ended and the icon pulses.
                if (state == viewModel.connectStateValue) {
                    if (state.value == Status.Start)
                        connectAnimator = animateRotation(binding.ivFirst)
                    else {
                        connectAnimator?.end()
                        animateScalePulse(binding.ivFirst)
                    }
                } else if (state == viewModel.transmitStateValue) {
                    if (state.value == Status.Start)
                        transformAnimator = animateRotation(binding.ivSecond)
                    else {
                        transformAnimator?.end()
                        animateScalePulse(binding.ivSecond)
                    }
                } else if (state == viewModel.onlineStateValue) {
                    if (state.value == Status.Start)
                        onlineAnimator = animateRotation(binding.ivThird)
                    else {
                        onlineAnimator?.end()
                        animateScalePulse(binding.ivThird)
                    }
                }
            }
        }
    }

    /**
     * The icon makes one full linear turn per 1000 ms, repeated without end; the caller keeps the
     * returned animator so that it can be ended or cancelled later.
     */
    private fun animateRotation(imageView: ImageView): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.duration = 1000
        animator?.interpolator = LinearInterpolator()
        animator?.start()
        return animator!!
    }

    /**
     * With repeatCount 1 and REVERSE, the icon shrinks from 1 to 0 in 500 ms and grows back to 1
     * in another 500 ms, so it returns to full size after 1 s. The animator is not stored.
     */
    private fun animateScalePulse(imageView: ImageView) {
        val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0f)
        val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0f)

        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, scaleXHolder, scaleYHolder)

        scaleAnimator.apply {
            repeatCount = 1 // 动画重复一次
            repeatMode = ValueAnimator.REVERSE // 往复动画
            duration = 500 // 动画持续时间，每次都是二分之一秒
            interpolator = LinearInterpolator()
        }

        scaleAnimator.start()
    }


}
