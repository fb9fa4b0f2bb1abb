package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The sample blocks in this class show responses of differing shapes; fields absent from a given
 * one stay null, or 0 for primitives.
 */
public class OrderDetailBean extends BaseBean {


    /**
     * order_id : 31
     * order_no : 156598565
     * money : 5496
     * coupon_sub_price : 50
     * integral : {"forehead_integral":-500,"forehead":50}
     * express_price : 80
     * num : 1
     * pay_price : 5526
     * use_ye_money : 0
     * pay_type : 1
     * total_price : 5496.00
     * name :
     * status : 未付款
     * addtime : 2017-11-27 11:29:12
     * put_code : 5885
     * cab_info : {"province":"","city":"","address":""}
     */


    public String put_code;
    public CabInfoBean cab_info;

    /**
     * coupon_sub_price : 2
     * integral : {"forehead_integral":-5620,"forehead":562}
     * pay_price : 18530
     * use_ye_money : 0
     * pay_type : 1
     * total_price : 18532.00
     */


    public BigDecimal coupon_sub_price;
    /**
     * Money fields use BigDecimal, so adding them keeps exact decimals, unlike double.
     */
    public IntegralBean integral;
    public BigDecimal pay_price;
    public String use_ye_money;
    public int pay_type;
    public BigDecimal total_price;
    public String order_no;
    public BigDecimal express_price;
    public int num;
    /**
     * money is text, unlike the BigDecimal amounts above; parse it before any arithmetic.
     */
    public String money;
    public long expire_time;
    public String pay_type_text;

    /**
     * order_id : 17
     * order_no : 538738
     * num : 1
     * name : 神厨显卡（店库）
     * status : 待提货
     *
     * service_day : 周一至周五
     * service_time : 10:00-19:00
     */

    public String order_id;
    public String name;
    public String status;

    /**
     * addtime : 2017-11-01 15:50:49
     * content : 1号店用户扫描二维码付款成功
     */

    public String addtime;
    public String content;
    /**
     * Reuses OrderBean.GoodsListBean, so getGoods_name applies its name-first rule here too.
     */
    public List<OrderBean.GoodsListBean> goods_list;
    public String service_day;
    public String service_time;
    public String address;

    public static class CabInfoBean {
        /**
         * province :
         * city :
         * address :
         */

        public String province;
        public String city;
        public String address;
    }

    public static class IntegralBean {
        /**
         * forehead_integral : -5620
         * forehead : 562
         */

        public BigDecimal forehead_integral;
        public BigDecimal forehead;
    }


}
