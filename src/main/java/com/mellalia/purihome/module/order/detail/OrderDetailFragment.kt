/*
 * Shows one order's details from a view model shared with the host activity. Each emission of
 * orderInfoLive runs bindOrderInfo, which fills in the contact, address, creation time and status
 * banner, and shows the pay section that matches the status. Tapping the share image reads a
 * telephone number from taskStatusLive and asks for confirmation in a bottom dialog. It then
 * requests CALL_PHONE and dials only if that permission is granted. initListeners gives the
 * consumable list its spacing and an empty adapter, and setupViews binds the view model into the
 * layout.
 */
package com.mellalia.purihome.module.order.detail

import android.Manifest
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.base3.BaseBindingFragment
import app.binding.DetailPageBinding
import app.home.adapter.ConsumableAdapter
import app.location.LocationSettingsOpener
import app.order.detail.OrderDetailViewModel
import app.ui.dialog.BottomMessageDialog
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.OrderInfo
import com.mellalia.purihome.model.net.OrderStatus
import com.mellalia.purihome.utils.AddressUtils
import decoration.RecyclerDecorations
import permission.PermissionRequester
import java.text.SimpleDateFormat
import java.util.Date

class OrderDetailFragment : BaseBindingFragment<OrderDetailViewModel, DetailPageBinding>() {
    override fun getLayoutId() = R.layout.order_detail_fragment

    /**
     * activityViewModels scopes the instance to the activity, so data posted there by the activity
     * or other fragments reaches this screen.
     */
    val viewModel by activityViewModels<OrderDetailViewModel>()

    companion object {
        fun newInstance() = OrderDetailFragment()
    }

    override fun initData() {
        super.initData()
        binding.shareImage.setOnClickListener {
            onCallClick(it)
        }

        // Every emission rebinds the whole header, so the latest OrderInfo always decides what is
        // shown.
        viewModel.orderInfoLive.observe(this) {
            bindOrderInfo(it)
        }

    }

    private fun callPhone(phone:String) {
        // If the fragment is no longer attached, the tap shows no dialog.
        val context = context ?:return
        val dialog = BottomMessageDialog(
            context,
            com.mellalia.common.R.style.DH_Bottom_Animation,
            Gravity.BOTTOM
        )
        // The positive button gets null text, and its click starts the permission request using
        // the dialog's own context for dialing.
        dialog.setTitleText(getString(R.string.call_phone, phone)).setPositiveButton(null) { _, _ ->
            requestPermissionAndCall(phone, dialog)
        }
        dialog.show()

    }

    private fun requestPermissionAndCall(
        phone: String,
        dialog: BottomMessageDialog
    ) {
        // A denied permission or an error in the request ends silently without dialing.
        PermissionRequester(this).request(Manifest.permission.CALL_PHONE)
            .subscribe({ granted ->
                if (granted) {
                    LocationSettingsOpener.dial(phone, dialog.context)
                }
            }, {

            })
    }

    private fun onCallClick(it: View?) {
        // Nothing happens if taskStatusLive has no value yet or its telephone is null.
        val phone = viewModel.taskStatusLive.value?.telephone
        if (phone != null) {
            callPhone(phone)
        }
    }


    private fun bindOrderInfo(orderInfo: OrderInfo) {
        // Both pay sections are hidden first, so one left visible by an earlier status does not
        // linger. Only Received and BeReceived show payContainer, and only PendingPay shows
        // cardPay.
        binding.payContainer.visibility = View.GONE
        binding.cardPay.visibility=View.GONE
        binding.dateText.text = orderInfo.connectName
        binding.totalText.text = orderInfo.connectPhone
        binding.titleText.text =
            AddressUtils.joinAddress(
                orderInfo.province, orderInfo.city, orderInfo.county, orderInfo.address
            )


        // The pattern uses the device's default locale and time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // createTime is given in seconds
        binding.subtitleText.text = format.format(Date(orderInfo.createTime * 1000L))
        // A status that matches no branch keeps the previous note and banner and leaves both pay
        // sections hidden. Each context!! throws if an emission arrives while the fragment is
        // detached.
        if (orderInfo.status == OrderStatus.Received.value) {
            binding.noteText.text = context?.getString(OrderStatus.Received.title)
            binding.bannerImage.setImageDrawable(
                ContextCompat.getDrawable(context!!, R.drawable.order_received)
            )
            binding.payContainer.visibility = View.VISIBLE
        } else if (orderInfo.status == OrderStatus.BeReceived.value) {
            binding.noteText.text = context?.getString(OrderStatus.BeReceived.title)
            binding.bannerImage.setImageDrawable(
                ContextCompat.getDrawable(context!!, R.drawable.order_be_received)
            )
            binding.payContainer.visibility = View.VISIBLE
        } else if (orderInfo.status == OrderStatus.BeDelivered.value) {
            binding.noteText.text = context?.getString(OrderStatus.BeDelivered.title)
            binding.bannerImage.setImageDrawable(
                ContextCompat.getDrawable(context!!, R.drawable.order_be_delivered)
            )
        } else if (orderInfo.status == OrderStatus.Cancelled.value) {

            binding.noteText.text = context?.getString(OrderStatus.Cancelled.title)
            binding.bannerImage.setImageDrawable(
                ContextCompat.getDrawable(context!!, R.drawable.order_received)
            )

        } else if (orderInfo.status == OrderStatus.PendingPay.value) {
                binding.noteText.text = context?.getString(OrderStatus.PendingPay.title)
                binding.bannerImage.setImageDrawable(
                    ContextCompat.getDrawable(context!!, R.drawable.order_pending)
                )
            binding.cardPay.visibility=View.VISIBLE
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Turning off nested scrolling lets the enclosing scroll container handle the list's
        // scroll gestures.
        binding.itemList.isNestedScrollingEnabled = false
        binding.itemList.addItemDecoration(
            RecyclerDecorations.Builder(context).setOrientation(RecyclerView.HORIZONTAL).setSpace(
                R.dimen.dp8
            ).build()
        )

        // The adapter starts with an empty list, and nothing in this class fills it.
        val adapter = ConsumableAdapter(
            arrayListOf()
        )
        binding.itemList.adapter = adapter
    }

    override fun setupViews() {
        // Setting the lifecycle owner lets LiveData used in layout binding expressions update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(viewModel)


    }
}
