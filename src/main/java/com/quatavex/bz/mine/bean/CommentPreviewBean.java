/*
 * An order id together with the goods of that order, each good holding its id and picture.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class CommentPreviewBean extends BaseBean {


    /**
     * order_id : 4
     * goods_list : [{"goods_id":"1","goods_pic":"图片地址"},{"goods_id":"2","goods_pic":"图片地址"}]
     */

    public int order_id;

    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {
        /**
         * goods_id : 1
         * goods_pic : 图片地址
         */

        public String goods_id;
        public String goods_pic;
        /**
         * Not among the sample keys above; it carries the order line's id next to goods_id.
         */
        public String order_detail_id;
    }
}
