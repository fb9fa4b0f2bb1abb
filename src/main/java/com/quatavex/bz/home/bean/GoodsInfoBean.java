/*
 * Holds one auction or order record for a goods item. It covers the period, bid and price amounts,
 * payment and result states, the bidder's avatar and nickname, and order times. It also carries
 * favorite and purchase flags.
 */
package com.quatavex.bz.home.bean;

import com.quatavex.bz.base.BaseBean;

public class GoodsInfoBean extends BaseBean {

    public int is_long_history;
    public String id;
    public String user_id;
    public int product_id;
    public int product_type;
    public int order_type;
    public String sn;
    public String title;
    public String flag;
    public String period_id;
    public String period_code;
    public String img_cover;
    public String bid_price;
    public String bid_step;
    public int bid_type;
    public String sell_price;
    public String save_price;
    public String pay_price;
    public String diff_price;
    public String pay_amount;
    public int pay_status;
    public int result_status;
    public int status;
    public String check_status;
    public String avatar;
    public String nickname;
    public String pay_shop_bids;
    public int order_status;
    public int is_favorite;
    public String order_time;
    public String pay_time;
    public String end_time;
    public int show_confirm_trans;
    public String return_voucher_bids;
    public int is_purchase_enable;


    /**
     * Returns true only when status is exactly 1; for example, a status of 0 or 2 gives false.
     */
    public boolean isShowComplete() {
        return status == 1;
    }
}
