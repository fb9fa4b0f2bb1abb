/*
 * Recharge data: balance text and date, a SettingBean with picture, page and help settings, and a
 * list of recharge records.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class RechargeIndexBean extends BaseBean {

    /**
     * money : 12.01
     * date : 2017-11-03
     * list : [{"id":"1","order_type":"1","price":"1.00","pay_price":"1.00","send_price":"0.00","content":"充值","addtime":"11111","date":"2017-11-31","flag":"2"}]
     * setting : {"pic_url":"http://baidu.com","page_url":"http://baidu.com","p_pic_url":"http://baidu.com","ad_pic_url":"http://baidu.com","status":"1","help":"这里是帮助这里是帮助这里是帮助这里是帮助这里是帮助","type":1}
     */

    public String money;
    public String date;
    public SettingBean setting;
    public List<ListBean> list;

    /**
     * Picture, page and help settings in which status is text but type is an int.
     */
    public static class SettingBean {
        /**
         * pic_url : http://baidu.com
         * page_url : http://baidu.com
         * p_pic_url : http://baidu.com
         * ad_pic_url : http://baidu.com
         * status : 1
         * help : 这里是帮助这里是帮助这里是帮助这里是帮助这里是帮助
         * type : 1
         */

        public String pic_url;
        public String page_url;
        public String p_pic_url;
        public String ad_pic_url;
        public String status;
        public String help;
        public int type;
    }

    /**
     * One recharge record. price, pay_price and send_price stay as strings, so any arithmetic has
     * to parse them first.
     */
    public static class ListBean {
        /**
         * id : 1
         * order_type : 1
         * price : 1.00
         * pay_price : 1.00
         * send_price : 0.00
         * content : 充值
         * addtime : 11111
         * date : 2017-11-31
         * flag : 2
         */

        public String id;
        public String order_type;
        public String price;
        public String pay_price;
        public String send_price;
        // 内容
        public String content;
        public String addtime;
        public String date;
        // 1已充值  2未充值
        public int flag;
    }
}
