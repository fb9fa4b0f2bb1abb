/*
 * Holds an order preview made up of goods, addresses, balance, free-shipping threshold, coupons
 * and integral, and computes the amount to pay. getPayPrice first adds freight when total_price is
 * below low_price, then applies the selected coupon. It may then zero the whole price from
 * integral, and finally subtracts the balance, clamping the result at each step. total_price and
 * low_price must be set before it runs, freight too when the total is below the threshold, and
 * money when the balance switch is on.
 */
package com.quatavex.bz.order.bean;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.mine.bean.CouponBean;

import java.math.BigDecimal;
import java.util.List;

public class OrderPreviewBean extends BaseBean {

    /**
     * money : 0.00          用户余额
     * low_price : 10.00     包邮条件
     * is_have_address : 1   是否存在默认地址
     * list : [{"goods_name":"","price":"","num":"","cart_id":"","goods_id":"","goods_pic":""}]
     * total_price : 20.00 订单总金额
     * old_address : {"address":"","province":"","city":"","id":"","cabinet_id":"","cabinetList":""}
     * address : {"province_id":"","city_id":"","district_id":"","mobile":"","name":"","id":"","detail":"","province":"","city":"","district":"","is_default":""}
     * freight:}------------运费
     */

    public AddressBean address;         //默认地址 如果没有此参数则说明没有默认地址.
    public int is_have_address;         //是否存在默认地址
    public List<ListBean> list;         //商品列表
    public CabinetBean.ListBean old_address;
    public BigDecimal money;            //用户余额
    public BigDecimal low_price;        //包邮条件
    public BigDecimal total_price;      //订单总金额 也可以称为商品支付总金额
    public BigDecimal express_price;
    public BigDecimal freight;          //运费,如果订单总金额小于包邮条件,则加上运费
    public List<CouponBean.ListBean> coupon_list;       //优惠券列表
    public IntegralBean integral;


    /**
     * Returns 0 rather than failing when coupon_list is absent.
     */
    public int getCouponCount() {
        if (coupon_list == null) {
            return 0;
        } else {
            return coupon_list.size();
        }
    }

    public BigDecimal getPayPrice(
            CouponBean.ListBean coupon_sel,     //选择哪一张优惠券
            boolean hasChargeIntegral,          //是否选择充电时间开关
            boolean hasMoney                     //是否选择余额开关
    ) {
        // BigDecimal.compareTo returns -1, 0 or 1, so -1 here means total_price is strictly below
        // low_price.
        int result_low_price = total_price.compareTo(low_price);
        BigDecimal payPrice = new BigDecimal(0);
        if (result_low_price == -1) {
            // Example: total 8.00, low_price 10.00 and freight 3.00 give 11.00, while a total of
            // 10.00 or more pays no freight.
            payPrice = total_price.add(freight);
        } else {
            payPrice = total_price;
        }
        //1.计算优惠券
        if (coupon_sel != null) {
            //总的支付价格>优惠券面额,就减去优惠券面额,否则返回0.01
            int result_sub_price = coupon_sel.sub_price.compareTo(payPrice);
            // A coupon at or above the running price leaves 0.01, not zero; on a price of 11.00,
            // coupon 5.00 gives 6.00 and coupon 11.00 gives 0.01.
            if (result_sub_price == -1) {
                payPrice = payPrice.subtract(coupon_sel.sub_price);
            } else {
                payPrice = new BigDecimal("0.01");
            }
        }

        //2.1计算充电时间 前期额度 > 支付金额
        if (hasChargeIntegral && hasChargeIntegral) {
            // The integral step counts only when forehead_integral is non-zero.
            if (integral != null && integral.forehead_integral.doubleValue() != 0.00) {
                // forehead is compared with total_price, the goods total, not with the running
                // price after freight and coupon; when it is at least that total the method
                // returns 0 at once and skips the balance step.
                if (integral.forehead.compareTo(total_price) == 1 ||
                        integral.forehead.compareTo(total_price) == 0) {
                    //如果:前期额度 大于或者等于 商品支付总金额,则支付金减去前期额度之后,结果为0.00
                    //如果:满足上面的条件,则认为充电时间可以抵消后面的所有参与计算的金额;
                    payPrice = new BigDecimal(0);
                    return payPrice;
                }
            }
        }
        //2.2计算钱包余额
        if (hasMoney && money.doubleValue() != 0.00) {
            // The balance covers what remains, so a remaining 6.00 with money 2.50 leaves 3.50,
            // and money of 6.00 or more leaves 0.
            int result_money = money.compareTo(payPrice);
            if (result_money == -1) {
                payPrice = payPrice.subtract(money);
            } else {
                payPrice = new BigDecimal(0);
            }
        }
        return payPrice;
    }


    public static class ListBean extends BaseBean {
        /**
         * goods_name :
         * price :
         * num :
         * cart_id :
         * goods_id :
         * goods_pic :
         */

        public String goods_name;
        public String price;
        public String single_price;         //单价
        public int num;                     //数量
        public int cart_id;
        public int goods_id;
        public String goods_pic;
    }

    /**
     * forehead is compared with total_price in getPayPrice, and forehead_integral only gates that
     * comparison by being non-zero.
     */
    public static class IntegralBean {
        public BigDecimal forehead;             //商品支付总金额
        public BigDecimal forehead_integral;    //可用前期额度


    }

    public static class AddressBean {
        public String province_id;
        public String city_id;
        public String district_id;
        public String mobile;
        public String name;
        public String id;
        public String detail;
        public String province;
        public String city;
        public String district;
        public String is_default;
    }
}
