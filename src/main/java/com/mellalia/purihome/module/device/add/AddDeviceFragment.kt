/*
 * Shows a horizontal product list and a grid of scanned devices, both fed from a
 * ProductSearchViewModel taken from the activity's store. Taps in either list forward only the
 * adapter position to that view model: products go to onProductClick and devices go to
 * openSetWifi. The scroll layout gets listView through the ScrollableContainer contract. Its
 * scroll progress sets the view model's loading flag. The back button carries an endless rotation
 * that is built in initListeners, started in onStart, paused in onStop and cancelled in
 * onDestroyView.
 */
package com.mellalia.purihome.module.device.add

import app.home.adapter.ProductAdapter
import app.home.adapter.ScanDeviceAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.base3.BaseBindingFragment
import com.mellalia.purihome.R
import app.binding.ScrollListBinding
import decoration.RecyclerDecorations
import app.scroll.ScrollHelper
import device.search.ProductSearchViewModel

class AddDeviceFragment : BaseBindingFragment<ProductSearchViewModel, ScrollListBinding>(), ScrollHelper.ScrollableContainer {

    /**
     * Scoped to the activity's ViewModelStore, so the products and devices lists are the same
     * instance the activity and any other activity-scoped fragment see.
     */
    val viewModel by createViewModelLazy(
        ProductSearchViewModel::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * Stays null until startRotateAnimation runs, so the ?. calls in the lifecycle methods do
     * nothing before the view is set up.
     */
    private var holdingRotateAnim: ObjectAnimator? = null

    private var scrollY=0

    override fun getLayoutId(): Int {
        return R.layout.add_device_fragment
    }

    private fun startRotateAnimation() {
        // Despite the method name, this only builds the animator and does not start it: one full
        // turn of backButton every 2000 ms, repeated without end, linear so the speed stays even
        // across each turn.
        holdingRotateAnim = ObjectAnimator.ofFloat(binding.backButton, "rotation", 0f, 360f)
        holdingRotateAnim?.repeatCount = ObjectAnimator.INFINITE
        holdingRotateAnim?.duration = 2000
        holdingRotateAnim?.interpolator = LinearInterpolator()
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, because the infinite animator still targets
        // backButton from this binding.
        holdingRotateAnim?.cancel()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, and pairs with the pause in onStop.
        holdingRotateAnim?.start()
    }

    override fun onStop() {
        super.onStop()
        holdingRotateAnim?.pause()
    }

    override fun initListeners() {
        startRotateAnimation()
        // Both lists have nested scrolling turned off, and scrollLayout drives scrolling through
        // listView via scrollableView.
        binding.listView.isNestedScrollingEnabled = false
        val divider = RecyclerDecorations.Builder(context).setOrientation(0).setSpacing(R.dimen.dp20).build()
        binding.listView.addItemDecoration(divider)
        // The adapter reads viewModel.products directly, so a click position indexes into that
        // same list.
        val productAdapter = ProductAdapter(viewModel.products)
        productAdapter.setOnItemClickListener { view: View, viewHolder: RecyclerView.ViewHolder, position: Int ->
            onProductClicked(view, viewHolder, position)
        }
        binding.listView.adapter = productAdapter

        val adapter = ScanDeviceAdapter(viewModel.devices)
        // The method reference fits the listener's (View, ViewHolder, Int) shape, and only the
        // position is used.
        adapter.setOnItemClickListener(::onDeviceClicked)
        binding.gridView.isNestedScrollingEnabled = false
        binding.gridView.adapter = adapter
    }

    private fun onProductClicked(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewModel.onProductClick(position)
    }

    private fun onDeviceClicked(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewModel.openSetWifi(position)
    }

    override fun initData() {
        val listView = binding.listView
        // Records the list's on-screen top once it has been laid out
        listView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                listView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val location = IntArray(2)
                binding.listView.getLocationOnScreen(location)
                scrollY = location[1]
            }
        })

        // If helper is null, no container is registered and scrollableView is never queried.
        binding.scrollLayout.helper?.setScrollableContainer(this)

        // Only the two ends of the scroll progress toggle the flag
        binding.scrollLayout.setOnScrollChangedListener { view, index, progress ->
            if (progress == 0f) {
                viewModel.setMutableLoading(false)
            } else if (progress == 1f) {
                viewModel.setMutableLoading(true)
            }
        }
    }

    override fun setupViews() {
        // Binds the view model and its product list to the layout's variables.
        binding.setViewModel(viewModel)
        binding.setItemList(viewModel.products)
    }

    /**
     * Handed to the scroll helper through setScrollableContainer in initData.
     */
    override val scrollableView: RecyclerView
        get() = binding.listView

    companion object {
        fun newInstance(): AddDeviceFragment {
            return AddDeviceFragment()
        }
    }
}
