/*
 * Shows the "mine" tab: the user's avatar and nickname, plus entries whose visibility depends on
 * dev mode and on granted permissions. MineViewModel holds the displayed state and requests
 * navigation. This fragment observes router to open pages, observes notifier to show toasts, and
 * applies event-bus messages to the view model's fields. Visibility of the dev-mode container is
 * checked when the fragment is set up and again when event tag 601 arrives.
 */
package mine

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.account5.AccountCache
import app.base3.BaseBindingFragment
import app.binding.SettingsBinding3 as MineFragmentBinding
import app.config.AppBuildConfig
import app.extensions.applySlideTransition as applyEnterTransition
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import com.mellalia.purihome.utils.PermissionState
import com.gyf.immersionbar.ImmersionBar

class MineFragment : BaseBindingFragment<MineViewModel, MineFragmentBinding>() {

    companion object {
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            return fragment
        }
    }

    val viewModel: MineViewModel by viewModels()

    override fun initListeners() {
        // The status-bar setup runs before the base listeners. onResume repeats it, so the bar is
        // set again each time this tab returns to the foreground.
        setImmersionBar()
        super.initListeners()
        binding.container.visibility = if(AppBuildConfig.isDevModeAllowed()) View.VISIBLE else View.GONE
    }

    override fun isEventBusEnabled() = true

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment
    }

    private fun setImmersionBar(){
        ImmersionBar.with(this, false)
            .titleBar(binding.extraContainer)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        when(message.tag){
            301 -> {
                viewModel.nickname.set(message.data as String)
            }
            302 -> viewModel.headImage.set(message.data as String)
            // For tag 303, the nickname is overwritten only when no user name is cached. A name
            // already stored takes priority.
            303 -> {
                if (TextUtils.isEmpty(AccountCache.getUserName())) {
                    viewModel.nickname.set(message.data as String)
                }
            }
            601 ->{
                binding.container.visibility = if(AppBuildConfig.isDevModeAllowed()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setImmersionBar()
    }

    override fun onStart() {
        // User info is reloaded every time the fragment starts, so any profile edits made on other
        // pages appear here when the user comes back.
        viewModel.loadUserInfo()
        super.onStart()
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun initData() {
        viewModel.router.observe(this) { card ->
            if (card != null) {
                // A NavCard destructures into a postcard and a request code, and the request code
                // is passed on to navigation.
                val (postcard, requestCode) = card
                // When both animations are -1, no transition was set, so the default slide
                // transition is applied. Postcards that already have animations are used as they
                // are.
                if (postcard.enterAnim == -1 && postcard.exitAnim == -1) {
                    postcard.applyEnterTransition().navigation(activity, requestCode)
                } else {
                    postcard.navigation(activity, requestCode)
                }
            } else {
                // A null card is treated as a request to close the hosting activity.
                activity?.finish()
            }
        }

        viewModel.notifier.observe(this) { msg ->
            showToast(msg)
        }

        PermissionState.getPermissions().observe(this){ list ->
            binding.settingC.visibility = if(list!!.any { it == "routes.client.clientTitle" }) View.VISIBLE else View.GONE
        }
    }

}
