/*
 * Registers the account screens with ARouter. Each entry binds a route path to the Activity class
 * it opens, under the group name "account". The root table maps "account" to this class, so the
 * group string in every entry must equal that key and the first segment of its path. The router
 * calls loadInto with its shared route map when a path in this group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellalia.purihome.module.account.address.add.AddressActivity;
import com.mellalia.purihome.module.account.address.list.AddressListActivity;
import com.mellalia.purihome.module.account.auth.AuthenticationActivity;
import com.mellalia.purihome.module.account.change.ChangeAccountActivity;
import com.mellalia.purihome.module.account.forget.ForgetPwdActivity;
import com.mellalia.purihome.module.account.info.PersonalInfoActivity;
import com.mellalia.purihome.module.account.login.LoginActivity;
import com.mellalia.purihome.module.account.logoff.LogoffActivity;
import com.mellalia.purihome.module.account.logoff.LogoffResultActivity;
import com.mellalia.purihome.module.account.nickname.NickNameActivity;
import com.mellalia.purihome.module.account.password.ChangePwdActivity;
import com.mellalia.purihome.module.account.register.RegisterActivity;
import com.mellalia.purihome.module.account.security.AccountSecurityActivity;
import com.mellalia.purihome.module.account.verification.AccountVerificationActivity;
import com.mellalia.purihome.module.other.push.PushDialog;

import java.util.Map;

/**
 * 生产的路由地址组
 *
 */
public class ARouter$$Group$$account implements IRouteGroup {
  /**
   * Fills the caller's map in place and returns nothing. Each put replaces any entry already under
   * the same key, and the fifteen keys here are all distinct, so a repeat call only rewrites the
   * same entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path while the path stored in RouteMeta is lowercased:
    // "/account/accountSecurity" versus "/account/accountsecurity". Lookups go by the key in a
    // case-sensitive map, so callers must use the exact case shown. The trailing null, -1 and
    // Integer.MIN_VALUE are the same in every entry of every group.
    atlas.put("/account/accountSecurity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/account/accountsecurity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/accountVerification", RouteMeta.build(RouteType.ACTIVITY, AccountVerificationActivity.class, "/account/accountverification", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/address", RouteMeta.build(RouteType.ACTIVITY, AddressActivity.class, "/account/address", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/addressList", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/account/addresslist", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/authentication", RouteMeta.build(RouteType.ACTIVITY, AuthenticationActivity.class, "/account/authentication", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/changeAccount", RouteMeta.build(RouteType.ACTIVITY, ChangeAccountActivity.class, "/account/changeaccount", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/changePwd", RouteMeta.build(RouteType.ACTIVITY, ChangePwdActivity.class, "/account/changepwd", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/forget", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdActivity.class, "/account/forget", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/account/login", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/logoff", RouteMeta.build(RouteType.ACTIVITY, LogoffActivity.class, "/account/logoff", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/logoffResult", RouteMeta.build(RouteType.ACTIVITY, LogoffResultActivity.class, "/account/logoffresult", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/nickname", RouteMeta.build(RouteType.ACTIVITY, NickNameActivity.class, "/account/nickname", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/personalInfo", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/account/personalinfo", "account", null, -1, Integer.MIN_VALUE));
    // PushDialog comes from another module package, but it is filed here because the group follows
    // the path prefix "/account", not where the class lives. It is still registered as an ACTIVITY
    // route.
    atlas.put("/account/push", RouteMeta.build(RouteType.ACTIVITY, PushDialog.class, "/account/push", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/account/register", "account", null, -1, Integer.MIN_VALUE));
  }
}
