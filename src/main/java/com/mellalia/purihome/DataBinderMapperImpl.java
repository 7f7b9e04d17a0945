/*
 * Turns an Android layout resource id into a data binding object for that layout's root view.
 * getDataBinder first maps the layout id to an internal number from 1 to 85 through layoutIdMap
 * and checks that the view carries a tag. It then passes control to one of two nested switch
 * classes, each of which handles a block of up to fifty numbers. Each branch accepts exactly one
 * tag string and constructs one binding class from the component and view, and it throws when the
 * tag differs. The static block fills the map once, and each number in the map must match a case
 * label in the nested classes. Lookups by BR id name or by tag return null and 0, and
 * collectDependencies lists two further mappers.
 */
package com.mellalia.purihome;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActionContainerBinding;
import app.binding.ActivityContainerBinding;
import app.binding.AccountFormBinding;
import app.binding.AboutAppBinding;
import app.binding.AddressEditBinding;
import app.binding.AddressListFragmentBinding;
import app.binding.AppraiseBinding;
import app.binding.ButtonBindingImpl;
import app.binding.ButtonViewModelBindingImpl;
import app.binding.ClearEditBindingImpl;
import app.binding.CodeInputBinding;
import app.binding.ConnectApTipBinding;
import app.binding.ConnectWifiBinding;
import app.binding.ContainerBinding;
import app.binding.ContainerBinding10;
import app.binding.ContainerBinding11;
import app.binding.ContainerBinding2;
import app.binding.ContainerBinding3;
import app.binding.ContainerBinding4;
import app.binding.ContainerBinding5;
import app.binding.ContainerBinding6;
import app.binding.ContainerBinding7;
import app.binding.ContainerBinding8;
import app.binding.ContainerBinding9;
import app.binding.ContainerFrameBinding2;
import app.binding.ContainerFrameBinding3;
import app.binding.DeviceShareActivityBinding;
import app.binding.EmptyContainerBinding;
import app.binding.ExpressDetailBinding;
import app.binding.FlashlightBinding;
import app.binding.FrameContainerBinding;
import app.binding.FrameContainerBinding3;
import app.binding.FrameContainerBindingImpl;
import app.binding.FrameLayoutBindingImpl;
import app.binding.FrameStackBindingImpl;
import app.binding.FrameToolbarBindingImpl;
import app.binding.FrameWrapperBindingImpl;
import app.binding.GroupListBinding;
import app.binding.GuideApActivityBinding;
import app.binding.InstallerInverterBinding;
import app.binding.ItemActionBinding;
import app.binding.ItemEntryBinding;
import app.binding.ItemHeaderBinding;
import app.binding.LanguageDialogBinding;
import app.binding.ListContainerBinding;
import app.binding.LicensePolicyBinding2;
import app.binding.LoginBinding;
import app.binding.LoginFormBinding;
import app.binding.LoginFormBinding3;
import app.binding.LogOffFragmentBinding;
import app.binding.MainTabsBindingImpl;
import app.binding.ManualSceneFragmentBinding;
import app.binding.ManualSwipeBinding;
import app.binding.NameItemBinding;
import app.binding.OrderDetailBinding;
import app.binding.OrderFooterBinding;
import app.binding.OrderItemBinding;
import app.binding.OrderTabBinding;
import app.binding.PayCardBinding;
import app.binding.PhoneProfileBinding;
import app.binding.PlainContainerBinding;
import app.binding.PurchaseDetailBinding;
import app.binding.RadarDeviceListBinding;
import app.binding.RadarScanBinding;
import app.binding.RecyclerBinding;
import app.binding.ListRecyclerBinding;
import app.binding.RecyclerBindingImpl;
import app.binding.RefreshOrderListBinding;
import app.binding.RegisterFragmentBinding;
import app.binding.ScanRadarBinding;
import app.binding.SearchBarBinding2;
import app.binding.SettingsBinding2;
import app.binding.SwipeLoadMoreBinding;
import app.binding.TabBottomPagerBinding;
import app.binding.TaskItemBinding;
import app.binding.TitleBinding;
import app.binding.ToolbarBinding;
import app.binding.ToolbarFragmentBinding;
import app.binding.UserPhoneBinding;
import app.binding.UserSettingsBinding;
import app.binding.UserStateBinding;
import app.binding.VerifyCodeBinding;
import app.binding.WebActivityBinding;
import app.binding.WebPageBinding2;
import app.binding.WebRefreshBinding;
import app.binding.WifiStatusBinding;

/**
 * The class keeps no instance state; every field and helper is static, so every instance of this
 * mapper gives the same answers for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The keys are R.layout resource ids and the values are the internal numbers 1 to 85 used as
     * case labels below. The initial capacity of 85 equals the number of put calls in the static
     * block. A missing key reads back as 0. For that reason 0 is never used as an internal number,
     * and getDataBinder treats any value that is not above 0 as a layout this class does not
     * handle.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(85);

    /**
     * Handles internal numbers 1 to 50, which is the block chosen when (internalId - 1) / 50 is 0.
     * Splitting the numbers across two classes keeps each switch to at most fifty branches. A new
     * number in this range needs a case here as well as a put in the static block.
     */
    private static class FirstGroupBinders {
        /**
         * Returns a binding when the tag equals the one string expected for internalId. It throws
         * IllegalArgumentException when the number is known but the tag differs, and it returns
         * null for a number with no case. Its only caller, getDataBinder, has already rejected a
         * null tag.
         */
        static ViewDataBinding binderFor(DataBindingComponent component, View view, int internalId, Object tag) {
            switch (internalId) {
                // Trace: a view from aboutus_activity arrives with layoutId
                // R.layout.aboutus_activity, which the map turns into 1. The group is (1 - 1) / 50
                // = 0, which selects this class, and the tag "layout/aboutus_activity_0" produces
                // a new ContainerBinding over that view.
                case 1:
                    // The literal sits on the left of equals, so the test is String equality
                    // against the tag object. A tag of any other type is unequal and falls to the
                    // throw, as is a String with another suffix such as _1.
                    if ("layout/aboutus_activity_0".equals(tag)) {
                        // A new binding object is built on every call from the same component and
                        // view that getDataBinder received, and nothing here caches bindings. Two
                        // calls for the same view therefore give two distinct objects.
                        return new ContainerBinding(component, view);
                    }
                    // A known layout with an unexpected tag is reported as an error that carries
                    // the received value, whereas an unknown layout returns null. Every case in
                    // both groups follows this same accept-or-throw shape.
                    throw new IllegalArgumentException("The tag for aboutus_activity is invalid. Received: " + tag);
                case 2:
                    if ("layout/aboutus_fragment_0".equals(tag)) {
                        return new AboutAppBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aboutus_fragment is invalid. Received: " + tag);
                case 3:
                    if ("layout/account_activity_0".equals(tag)) {
                        return new ContainerBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_activity is invalid. Received: " + tag);
                case 4:
                    if ("layout/account_fragment_0".equals(tag)) {
                        return new ClearEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
                case 5:
                    if ("layout/account_security_activity_0".equals(tag)) {
                        return new ContainerBinding5(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_security_activity is invalid. Received: " + tag);
                case 6:
                    if ("layout/account_security_fragment_0".equals(tag)) {
                        return new ItemActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_security_fragment is invalid. Received: " + tag);
                case 7:
                    if ("layout/account_verification_activity_0".equals(tag)) {
                        return new ContainerBinding7(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_verification_activity is invalid. Received: " + tag);
                case 8:
                    if ("layout/account_verification_fragment_0".equals(tag)) {
                        return new PhoneProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_verification_fragment is invalid. Received: " + tag);
                case 9:
                    if ("layout/add_device_activity_0".equals(tag)) {
                        return new SearchBarBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_device_activity is invalid. Received: " + tag);
                case 10:
                    if ("layout/add_device_fragment_0".equals(tag)) {
                        return new RadarScanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_device_fragment is invalid. Received: " + tag);
                case 11:
                    if ("layout/address_activity_0".equals(tag)) {
                        return new FrameToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for address_activity is invalid. Received: " + tag);
                case 12:
                    if ("layout/address_fragment_0".equals(tag)) {
                        return new AddressEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for address_fragment is invalid. Received: " + tag);
                case 13:
                    if ("layout/address_list_activity_0".equals(tag)) {
                        return new ActionContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for address_list_activity is invalid. Received: " + tag);
                case 14:
                    if ("layout/address_list_fragment_0".equals(tag)) {
                        return new AddressListFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for address_list_fragment is invalid. Received: " + tag);
                case 15:
                    if ("layout/authentication_activity_0".equals(tag)) {
                        return new FrameContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_activity is invalid. Received: " + tag);
                case 16:
                    if ("layout/authentication_fragment_0".equals(tag)) {
                        return new CodeInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_fragment is invalid. Received: " + tag);
                case 17:
                    if ("layout/change_account_activity_0".equals(tag)) {
                        return new ActivityContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_account_activity is invalid. Received: " + tag);
                case 18:
                    if ("layout/change_account_fragment_0".equals(tag)) {
                        return new VerifyCodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_account_fragment is invalid. Received: " + tag);
                case 19:
                    if ("layout/changepwd_activity_0".equals(tag)) {
                        return new ListContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for changepwd_activity is invalid. Received: " + tag);
                case 20:
                    if ("layout/changepwd_fragment_0".equals(tag)) {
                        return new AccountFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for changepwd_fragment is invalid. Received: " + tag);
                case 21:
                    if ("layout/confirm_order_activity_0".equals(tag)) {
                        return new FrameContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for confirm_order_activity is invalid. Received: " + tag);
                case 22:
                    if ("layout/confirm_order_fragment_0".equals(tag)) {
                        return new PurchaseDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for confirm_order_fragment is invalid. Received: " + tag);
                case 23:
                    if ("layout/device_fragment_0".equals(tag)) {
                        return new ManualSceneFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_fragment is invalid. Received: " + tag);
                case 24:
                    if ("layout/device_share_activity_0".equals(tag)) {
                        return new DeviceShareActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_share_activity is invalid. Received: " + tag);
                case 25:
                    if ("layout/device_share_fragment_0".equals(tag)) {
                        return new UserPhoneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_share_fragment is invalid. Received: " + tag);
                case 26:
                    if ("layout/direct_connect_activity_0".equals(tag)) {
                        return new ContainerFrameBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for direct_connect_activity is invalid. Received: " + tag);
                case 27:
                    if ("layout/direct_connect_fragment_0".equals(tag)) {
                        return new LoginFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for direct_connect_fragment is invalid. Received: " + tag);
                case 28:
                    if ("layout/edit_device_activity_0".equals(tag)) {
                        return new EmptyContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_device_activity is invalid. Received: " + tag);
                case 29:
                    if ("layout/edit_device_fragment_0".equals(tag)) {
                        return new GroupListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_device_fragment is invalid. Received: " + tag);
                case 30:
                    if ("layout/express_activity_0".equals(tag)) {
                        return new ContainerBinding9(component, view);
                    }
                    throw new IllegalArgumentException("The tag for express_activity is invalid. Received: " + tag);
                case 31:
                    if ("layout/express_fragment_0".equals(tag)) {
                        return new ExpressDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for express_fragment is invalid. Received: " + tag);
                case 32:
                    if ("layout/forget_pwd_activity_0".equals(tag)) {
                        return new FrameStackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for forget_pwd_activity is invalid. Received: " + tag);
                case 33:
                    if ("layout/forget_pwd_fragment_0".equals(tag)) {
                        return new LoginFormBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for forget_pwd_fragment is invalid. Received: " + tag);
                case 34:
                    if ("layout/guide_ap_activity_0".equals(tag)) {
                        return new GuideApActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for guide_ap_activity is invalid. Received: " + tag);
                case 35:
                    if ("layout/guide_ap_fragment_0".equals(tag)) {
                        return new ConnectApTipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for guide_ap_fragment is invalid. Received: " + tag);
                case 36:
                    if ("layout/home_activity_0".equals(tag)) {
                        return new TabBottomPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
                // A layout name without an _activity or _fragment suffix still follows the same
                // tag rule, which is "layout/" plus the layout name plus "_0".
                case 37:
                    if ("layout/include_add_device_0".equals(tag)) {
                        return new NameItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_add_device is invalid. Received: " + tag);
                case 38:
                    if ("layout/include_locale_0".equals(tag)) {
                        return new LanguageDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_locale is invalid. Received: " + tag);
                case 39:
                    if ("layout/include_radar_device_0".equals(tag)) {
                        return new ScanRadarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_radar_device is invalid. Received: " + tag);
                case 40:
                    if ("layout/language_activity_0".equals(tag)) {
                        return new ContainerBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for language_activity is invalid. Received: " + tag);
                case 41:
                    if ("layout/language_fragment_0".equals(tag)) {
                        return new ListRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for language_fragment is invalid. Received: " + tag);
                case 42:
                    if ("layout/link_activity_0".equals(tag)) {
                        return new ContainerBinding6(component, view);
                    }
                    throw new IllegalArgumentException("The tag for link_activity is invalid. Received: " + tag);
                case 43:
                    if ("layout/link_fragment_0".equals(tag)) {
                        return new WifiStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for link_fragment is invalid. Received: " + tag);
                case 44:
                    if ("layout/link_help_activity_0".equals(tag)) {
                        return new ToolbarFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for link_help_activity is invalid. Received: " + tag);
                case 45:
                    if ("layout/link_help_fragment_0".equals(tag)) {
                        return new WebPageBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for link_help_fragment is invalid. Received: " + tag);
                case 46:
                    if ("layout/link_success_activity_0".equals(tag)) {
                        return new FrameLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for link_success_activity is invalid. Received: " + tag);
                case 47:
                    if ("layout/link_success_fragment_0".equals(tag)) {
                        return new InstallerInverterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for link_success_fragment is invalid. Received: " + tag);
                case 48:
                    if ("layout/log_off_activity_0".equals(tag)) {
                        return new ToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for log_off_activity is invalid. Received: " + tag);
                case 49:
                    if ("layout/log_off_fragment_0".equals(tag)) {
                        return new LogOffFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for log_off_fragment is invalid. Received: " + tag);
                // 50 is the top of this block, because (50 - 1) / 50 = 0 by integer division. By
                // contrast, 51 gives 50 / 50 = 1 and goes to SecondGroupBinders, so the case
                // boundaries must follow this arithmetic exactly.
                case 50:
                    if ("layout/login_activity_0".equals(tag)) {
                        return new UserStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
                // Reached only for a number between 1 and 50 that has no case. The map assigns
                // every number from 1 to 50 and each one has a case, so getDataBinder does not
                // reach this line. A map entry added without a case would return null here instead
                // of throwing.
                default:
                    return null;
            }
        }
    }

    /**
     * Handles internal numbers 51 to 85, which is the block chosen when (internalId - 1) / 50 is
     * 1. That block reaches up to 100, so numbers 86 to 100 would also be routed here and would
     * need their own cases.
     */
    private static class SecondGroupBinders {
        /**
         * Follows the same contract as the first group's binderFor: one accepted tag per number,
         * an IllegalArgumentException for any other tag, and null for a number without a case.
         */
        static ViewDataBinding binderFor(DataBindingComponent component, View view, int internalId, Object tag) {
            switch (internalId) {
                // Trace: R.layout.login_fragment maps to 51, and the group is (51 - 1) / 50 = 1,
                // so the tag "layout/login_fragment_0" yields a LoginBinding. The same view with
                // the tag "layout/login_activity_0" throws here, even though that tag is correct
                // for number 50, because each case checks only its own string.
                case 51:
                    if ("layout/login_fragment_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
                case 52:
                    if ("layout/mine_fragment_0".equals(tag)) {
                        return new UserSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
                case 53:
                    if ("layout/my_order_activity_0".equals(tag)) {
                        return new OrderTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_order_activity is invalid. Received: " + tag);
                case 54:
                    if ("layout/my_order_fragment_0".equals(tag)) {
                        return new RefreshOrderListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_order_fragment is invalid. Received: " + tag);
                case 55:
                    if ("layout/nearby_device_activity_0".equals(tag)) {
                        return new ContainerBinding8(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nearby_device_activity is invalid. Received: " + tag);
                case 56:
                    if ("layout/nearby_device_fragment_0".equals(tag)) {
                        return new RadarDeviceListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nearby_device_fragment is invalid. Received: " + tag);
                case 57:
                    if ("layout/nickname_activity_0".equals(tag)) {
                        return new ContainerBinding10(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nickname_activity is invalid. Received: " + tag);
                case 58:
                    if ("layout/nickname_fragment_0".equals(tag)) {
                        return new ButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nickname_fragment is invalid. Received: " + tag);
                case 59:
                    if ("layout/order_detail_activity_0".equals(tag)) {
                        return new OrderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_detail_activity is invalid. Received: " + tag);
                case 60:
                    if ("layout/order_detail_fragment_0".equals(tag)) {
                        return new OrderDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_detail_fragment is invalid. Received: " + tag);
                case 61:
                    if ("layout/order_footer_0".equals(tag)) {
                        return new OrderFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_footer is invalid. Received: " + tag);
                case 62:
                    if ("layout/pay_failed_activity_0".equals(tag)) {
                        return new TitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pay_failed_activity is invalid. Received: " + tag);
                case 63:
                    if ("layout/pay_failed_fragment_0".equals(tag)) {
                        return new PayCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pay_failed_fragment is invalid. Received: " + tag);
                case 64:
                    if ("layout/pay_success_activity_0".equals(tag)) {
                        return new ButtonViewModelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pay_success_activity is invalid. Received: " + tag);
                case 65:
                    if ("layout/personal_info_activity_0".equals(tag)) {
                        return new PlainContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for personal_info_activity is invalid. Received: " + tag);
                case 66:
                    if ("layout/personal_info_fragment_0".equals(tag)) {
                        return new ItemEntryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for personal_info_fragment is invalid. Received: " + tag);
                case 67:
                    if ("layout/register_activity_0".equals(tag)) {
                        return new FrameContainerBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
                case 68:
                    if ("layout/register_fragment_0".equals(tag)) {
                        return new RegisterFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
                case 69:
                    if ("layout/scan_code_activity_0".equals(tag)) {
                        return new FlashlightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_code_activity is invalid. Received: " + tag);
                case 70:
                    if ("layout/search_product_fragment_0".equals(tag)) {
                        return new RecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_product_fragment is invalid. Received: " + tag);
                case 71:
                    if ("layout/service_fragment_0".equals(tag)) {
                        return new WebRefreshBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for service_fragment is invalid. Received: " + tag);
                case 72:
                    if ("layout/set_wifi_activity_0".equals(tag)) {
                        return new ContainerBinding11(component, view);
                    }
                    throw new IllegalArgumentException("The tag for set_wifi_activity is invalid. Received: " + tag);
                case 73:
                    if ("layout/set_wifi_fragment_0".equals(tag)) {
                        return new ConnectWifiBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for set_wifi_fragment is invalid. Received: " + tag);
                case 74:
                    if ("layout/setting_activity_0".equals(tag)) {
                        return new ContainerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
                case 75:
                    if ("layout/setting_fragment_0".equals(tag)) {
                        return new SettingsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
                case 76:
                    if ("layout/smart_fragment_0".equals(tag)) {
                        return new MainTabsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for smart_fragment is invalid. Received: " + tag);
                case 77:
                    if ("layout/smart_logs_fragment_0".equals(tag)) {
                        return new SwipeLoadMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for smart_logs_fragment is invalid. Received: " + tag);
                case 78:
                    if ("layout/smart_recommend_fragment_0".equals(tag)) {
                        return new ItemHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for smart_recommend_fragment is invalid. Received: " + tag);
                case 79:
                    if ("layout/smart_scene_fragment_0".equals(tag)) {
                        return new ManualSwipeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for smart_scene_fragment is invalid. Received: " + tag);
                case 80:
                    if ("layout/splash_activity_0".equals(tag)) {
                        return new LicensePolicyBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
                case 81:
                    if ("layout/task_appraise_activity_0".equals(tag)) {
                        return new ContainerFrameBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for task_appraise_activity is invalid. Received: " + tag);
                case 82:
                    if ("layout/task_appraise_fragment_0".equals(tag)) {
                        return new AppraiseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for task_appraise_fragment is invalid. Received: " + tag);
                case 83:
                    if ("layout/task_status_activity_0".equals(tag)) {
                        return new FrameWrapperBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for task_status_activity is invalid. Received: " + tag);
                case 84:
                    if ("layout/task_status_fragment_0".equals(tag)) {
                        return new TaskItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for task_status_fragment is invalid. Received: " + tag);
                // 85 is the highest number the static block assigns, and it matches the capacity
                // given to layoutIdMap.
                case 85:
                    if ("layout/web_activity_0".equals(tag)) {
                        return new WebActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
                // The map puts no number from 86 to 100, so getDataBinder does not reach this
                // line. Such a number, if added to the map without a case, would get null here.
                default:
                    return null;
            }
        }
    }

    /**
     * Returns null for every id, whatever its value, so this mapper supplies no id-to-name text of
     * its own.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // The binding ids are plain numbers in the impls; none is looked up by name.
        return null;
    }

    /**
     * Returns 0 for every tag, including null. 0 is also the value layoutIdMap.get gives for a key
     * it lacks, so a tag string is never turned into one of the 85 layouts registered here.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // 0: no layout is found by its tag here.
        return 0;
    }

    /**
     * Each call builds a new list and two new mapper objects, so separate calls never share the
     * same list instance.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Order of entries: the base adapters mapper first, then the mapper of the
        // com.mellalia.common module. Through these dependencies, layouts and binding adapters
        // defined outside this module can be resolved. Lookups for such layouts get null from
        // getDataBinder here.
        ArrayList result = new ArrayList(2);
        // The class is fully qualified because it has the same simple name, DataBinderMapperImpl,
        // as this class, and importing it would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This entry has the same name clash as the line above and is resolved the same way, by
        // writing its package out in full.
        result.add(new com.mellalia.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Single-root lookup. It returns a binding for any of the 85 registered layouts and null for
     * any other layout id. It throws when a registered layout's view has no tag or carries a tag
     * other than the expected string.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 when the key is absent, for example for a layout id not put
        // in the static block. That 0 makes the next check fail, and the method returns null.
        int internalId = layoutIdMap.get(layoutId);
        // Only positive numbers are registered, so this one comparison separates this class's
        // layouts from all others without a second lookup.
        if (internalId > 0) {
            // The tag is read only after the layout is known to be registered here, so views of
            // other layouts are never required to carry a tag.
            Object tag = view.getTag();
            // A registered layout whose root has no tag cannot be matched against its expected
            // string, so this case is a hard failure rather than a null result. The check also
            // guarantees that the tag passed to binderFor is never null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Internal ids are handled in groups of 50
            int group = (internalId - 1) / 50;
            // Trace: internal numbers 1 through 50 give 0 here; for example, 50 gives 49 / 50 = 0.
            // Subtracting 1 first keeps 50 in the first block instead of pushing it into the
            // second.
            if (group == 0) {
                return FirstGroupBinders.binderFor(component, view, internalId, tag);
            }
            // Internal numbers 51 through 85 give 1; for example, 85 gives 84 / 50 = 1. A number
            // of 101 or more would give 2, match neither branch, and return null below.
            if (group == 1) {
                return SecondGroupBinders.binderFor(component, view, internalId, tag);
            }
        }
        // Reached for layouts that are not registered, and for a registered number whose group has
        // no branch. The caller then gets null rather than an exception.
        return null;
    }

    /**
     * Multi-root variant. It never builds a binding; it only checks the first view's tag for a
     * registered layout and otherwise returns null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The && chain stops early: a null array, an empty array or an unregistered layout skips
        // the tag read, so views[0] is read only when it exists. Only the first element is
        // checked, and tags on later views are never examined.
        if (views != null && views.length != 0 && layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every call that does not throw ends here, so both registered and unregistered layouts
        // give null for an array of views.
        return null;
    }

    static {
        // Runs once during class initialization, after the field initializer has created the
        // array. The numbers run from 1 to 85 in ascending alphabetical order of layout name, with
        // no gaps or repeats. Each number must equal a case label in the group that (n - 1) / 50
        // selects.
        layoutIdMap.put(R.layout.aboutus_activity, 1);
        layoutIdMap.put(R.layout.aboutus_fragment, 2);
        layoutIdMap.put(R.layout.account_activity, 3);
        layoutIdMap.put(R.layout.account_fragment, 4);
        layoutIdMap.put(R.layout.account_security_activity, 5);
        layoutIdMap.put(R.layout.account_security_fragment, 6);
        layoutIdMap.put(R.layout.account_verification_activity, 7);
        layoutIdMap.put(R.layout.account_verification_fragment, 8);
        layoutIdMap.put(R.layout.add_device_activity, 9);
        layoutIdMap.put(R.layout.add_device_fragment, 10);
        layoutIdMap.put(R.layout.address_activity, 11);
        layoutIdMap.put(R.layout.address_fragment, 12);
        layoutIdMap.put(R.layout.address_list_activity, 13);
        layoutIdMap.put(R.layout.address_list_fragment, 14);
        layoutIdMap.put(R.layout.authentication_activity, 15);
        layoutIdMap.put(R.layout.authentication_fragment, 16);
        layoutIdMap.put(R.layout.change_account_activity, 17);
        layoutIdMap.put(R.layout.change_account_fragment, 18);
        layoutIdMap.put(R.layout.changepwd_activity, 19);
        layoutIdMap.put(R.layout.changepwd_fragment, 20);
        layoutIdMap.put(R.layout.confirm_order_activity, 21);
        layoutIdMap.put(R.layout.confirm_order_fragment, 22);
        layoutIdMap.put(R.layout.device_fragment, 23);
        layoutIdMap.put(R.layout.device_share_activity, 24);
        layoutIdMap.put(R.layout.device_share_fragment, 25);
        layoutIdMap.put(R.layout.direct_connect_activity, 26);
        layoutIdMap.put(R.layout.direct_connect_fragment, 27);
        layoutIdMap.put(R.layout.edit_device_activity, 28);
        layoutIdMap.put(R.layout.edit_device_fragment, 29);
        layoutIdMap.put(R.layout.express_activity, 30);
        layoutIdMap.put(R.layout.express_fragment, 31);
        layoutIdMap.put(R.layout.forget_pwd_activity, 32);
        layoutIdMap.put(R.layout.forget_pwd_fragment, 33);
        layoutIdMap.put(R.layout.guide_ap_activity, 34);
        layoutIdMap.put(R.layout.guide_ap_fragment, 35);
        layoutIdMap.put(R.layout.home_activity, 36);
        layoutIdMap.put(R.layout.include_add_device, 37);
        layoutIdMap.put(R.layout.include_locale, 38);
        layoutIdMap.put(R.layout.include_radar_device, 39);
        layoutIdMap.put(R.layout.language_activity, 40);
        layoutIdMap.put(R.layout.language_fragment, 41);
        layoutIdMap.put(R.layout.link_activity, 42);
        layoutIdMap.put(R.layout.link_fragment, 43);
        layoutIdMap.put(R.layout.link_help_activity, 44);
        layoutIdMap.put(R.layout.link_help_fragment, 45);
        layoutIdMap.put(R.layout.link_success_activity, 46);
        layoutIdMap.put(R.layout.link_success_fragment, 47);
        layoutIdMap.put(R.layout.log_off_activity, 48);
        layoutIdMap.put(R.layout.log_off_fragment, 49);
        layoutIdMap.put(R.layout.login_activity, 50);
        // 51 opens the second block. login_activity on the line above takes 50 and stays in the
        // first block.
        layoutIdMap.put(R.layout.login_fragment, 51);
        layoutIdMap.put(R.layout.mine_fragment, 52);
        layoutIdMap.put(R.layout.my_order_activity, 53);
        layoutIdMap.put(R.layout.my_order_fragment, 54);
        layoutIdMap.put(R.layout.nearby_device_activity, 55);
        layoutIdMap.put(R.layout.nearby_device_fragment, 56);
        layoutIdMap.put(R.layout.nickname_activity, 57);
        layoutIdMap.put(R.layout.nickname_fragment, 58);
        layoutIdMap.put(R.layout.order_detail_activity, 59);
        layoutIdMap.put(R.layout.order_detail_fragment, 60);
        layoutIdMap.put(R.layout.order_footer, 61);
        layoutIdMap.put(R.layout.pay_failed_activity, 62);
        layoutIdMap.put(R.layout.pay_failed_fragment, 63);
        layoutIdMap.put(R.layout.pay_success_activity, 64);
        layoutIdMap.put(R.layout.personal_info_activity, 65);
        layoutIdMap.put(R.layout.personal_info_fragment, 66);
        layoutIdMap.put(R.layout.register_activity, 67);
        layoutIdMap.put(R.layout.register_fragment, 68);
        layoutIdMap.put(R.layout.scan_code_activity, 69);
        layoutIdMap.put(R.layout.search_product_fragment, 70);
        layoutIdMap.put(R.layout.service_fragment, 71);
        layoutIdMap.put(R.layout.set_wifi_activity, 72);
        layoutIdMap.put(R.layout.set_wifi_fragment, 73);
        layoutIdMap.put(R.layout.setting_activity, 74);
        layoutIdMap.put(R.layout.setting_fragment, 75);
        layoutIdMap.put(R.layout.smart_fragment, 76);
        layoutIdMap.put(R.layout.smart_logs_fragment, 77);
        layoutIdMap.put(R.layout.smart_recommend_fragment, 78);
        layoutIdMap.put(R.layout.smart_scene_fragment, 79);
        layoutIdMap.put(R.layout.splash_activity, 80);
        layoutIdMap.put(R.layout.task_appraise_activity, 81);
        layoutIdMap.put(R.layout.task_appraise_fragment, 82);
        layoutIdMap.put(R.layout.task_status_activity, 83);
        layoutIdMap.put(R.layout.task_status_fragment, 84);
        // This is the 85th and last put, and it matches the initial capacity of layoutIdMap. A
        // further layout would take 86 and, by the (n - 1) / 50 rule, would need its case in
        // SecondGroupBinders.
        layoutIdMap.put(R.layout.web_activity, 85);
    }
}
