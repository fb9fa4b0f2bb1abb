/*
 * Plain data holder for one user's account. BindPhoneActivity receives it from the bind response,
 * and AccountManager stores it in shared preferences as Gson JSON and reads it back.
 */
package com.quatavex.bz.account;

import com.quatavex.bz.base.BaseBean;

public class AccountBean extends BaseBean {
    public String we7_uid;
    public String wechat_platform_open_id;
    public String wechat_open_id;
    public String wechat_union_id;
    public String openid;
    public Object shop_id;
    public String access_token;
    public String auth_key;
    public String addtime;
    public String avatar_url;
    public String contact_way;
    public String id;
    public String integral;
    public String is_clerk;
    public String is_delete;
    public String is_distributor;
    /**
     * Enterprise review state. After a bind, BindPhoneActivity sends -1 to registration, 0 and 2
     * to the status screen, and 1 to the home screen; AccountManager also stores this value under
     * its own key.
     */
    public int is_examine;
    public String level;
    public String money;
    public String nickname;
    public String parent_id;
    public String platform;
    public String price;
    public String reason;
    public String store_id;
    public String time;
    public String total_integral;
    public String total_price;
    public String type;
    public String username;
    public String password;
    public int is_binding;
    /**
     * Starts at 4, the same value AccountManager.getLoginType returns when no account is held.
     * ApplyCompanyActivity logs 4 and 5 out locally and sends 1 and 6 through the social login SDK
     * first.
     */
    public int loginType = 4;

}
