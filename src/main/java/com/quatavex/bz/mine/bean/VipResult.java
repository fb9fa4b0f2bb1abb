/*
 * Recharge data: a BalanceBean of page settings and a list of ListBean options. Each option has
 * pay and bonus amounts as BigDecimal and a selection flag kept locally.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class VipResult extends BaseBean {

    /**
     * list : [{"name":"充100元","pay_price":10,"send_price":20},{"name":"充500元","pay_price":500,"send_price":0}]
     * balance : {"pic_url":"http://baidu.com","ad_pic_url":"http://baidu.com","status":"1","help":"这里是帮助这里是帮助这里是帮助这里是帮助这里是帮助","page_url":"http://baidu.com","type":"1"}
     */

    public BalanceBean balance;
    public List<ListBean> list;

    /**
     * Same keys as RechargeIndexBean.SettingBean, except that type is a string here instead of an
     * int.
     */
    public static class BalanceBean {
        /**
         * pic_url : http://baidu.com
         * ad_pic_url : http://baidu.com
         * status : 1
         * help : 这里是帮助这里是帮助这里是帮助这里是帮助这里是帮助
         * page_url : http://baidu.com
         * type : 1
         */

        public String pic_url;
        public String ad_pic_url;
        public String status;
        public String help;
        public String page_url;
        public String type;
        public String p_pic_url;

    }

    public static class ListBean implements Serializable {
        /**
         * name : 充100元
         * pay_price : 10
         * send_price : 20
         */

        public String name;
        /**
         * BigDecimal keeps amounts such as the sample's 10 and 20 exact.
         */
        public BigDecimal pay_price;
        public String id;
        public String is_delete;
        public String addtime;
        public String store_id;
        public BigDecimal send_price;

        /**
         * Not among the sample keys; it starts as false and is left for the caller to set.
         */
        public boolean isSelected;
    }
}
