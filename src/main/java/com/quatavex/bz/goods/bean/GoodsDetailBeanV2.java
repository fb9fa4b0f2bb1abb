/*
 * Holds one goods detail from the V2 API: ids and counts, prices as strings, flags, time strings,
 * the picture list, attribute groups and service info, plus selectedGoodNums, a purchase quantity
 * that starts at 1 and is not in the sample response. getAttrGroupList returns the attribute
 * groups after making sure the first group has a selected attribute, defaulting to its first
 * entry. The nested PicListBean, AttrGroupListBean and ServiceInfoBean classes mirror the JSON
 * sub-objects.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class GoodsDetailBeanV2 extends BaseBean{
    /**
     * Detail page type codes; the values skip 3, so compare against these constants rather than
     * computing them.
     */
    public static final int DETAIL_NORMAL = 1;//普通详情页面
    public static final int DETAIL_MIAOSHA = 2;//秒杀详情页面
    public static final int DETAIL_QIANGGOU = 4;//抢购
    public static final int DETAIL_ZHEKOU = 5;//打折

    public int id;
    public int goods_id;
    public int cat_id;
    public int num;
    public String sales;
    public int is_negotiable;
    public String goods_pic;
    public String video_url;
    public String pic_url;
    public String name;
    public String intro;
    public String unit;
    public String price;
    public String original_price ;
    public String min_price ;
    public String max_price ;
    public String max_share_price;
    public String detail;
    public boolean is_level;
    public boolean is_share;
    public boolean is_member_price;
    public String min_member_price;
    public Object mch;//此参数界面没有用到

    /**
     * 营销活动  0表示商品，秒杀 ，1表示拼团，抢购2  默认1
     */
    public int marketing;
    /**
     * 是否秒杀，1表示是，0表示否
     */
    public int is_ms;
    /**
     * 是否已经开始，1表示倒计时，0表示秒杀
     */
    public int is_begin;
    /**
     * 是否已经收藏，1表示是，0表示否
     */
    public int is_favorite;
    /**
     * 购买数据
     */
    public int selectedGoodNums=1;
    /**
     * goods标签
     */
    public String good_sign_show;

    /**
     * 选中的goods属性
     *
     */
    public int use_attr;

    /**
     * 服务列表
     */
    public List<String> service_list;

    /**
     * Times are kept as strings; any parsing or comparison is left to the code that reads them.
     */
    public String begin_time;
    public String end_time;
    public String start_time;


    public List<PicListBean> pic_list;
    public List<AttrGroupListBean> attr_group_list;
    public List<ServiceInfoBean> service_info;


    /**
     * Only the first group is checked: if none of its attributes has isSelected set, its first
     * attribute is selected, changing this bean's list in place. Later groups are left untouched.
     * Returns the same list object, or null when attr_group_list is null. Example: a first group
     * with three unselected attributes comes back with attribute 0 selected, and a second call
     * changes nothing.
     */
    public List<AttrGroupListBean> getAttrGroupList(){
        if (attr_group_list != null && attr_group_list.size()>0){
            AttrGroupListBean attrGroupListBean = attr_group_list.get(0);
            List<AttrGroupListBean.AttrListBean> attrList = attrGroupListBean.attr_list;
            boolean hasSelect = false;
            // The loop does not stop at the first match, and it never clears flags, so several
            // selected attributes stay as they are.
            for (int i = 0; i<attrList.size(); i++){
                if (attrList.get(i).isSelected){
                    hasSelect = true;
                }
            }
            if (!hasSelect){
                attrList.get(0).isSelected=true;
            }
        }
        return attr_group_list;
    }

    public static class PicListBean {
        public String pic_url;
    }

    public static class AttrGroupListBean  {
        /**
         * attr_group_name : 单面加厚
         * attr_group_id : 1
         * attr_list : [{"attr_id":1,"attr_name":"颜色"}]
         */

        public String attr_group_name;
        public int attr_group_id;
        public List<AttrListBean> attr_list;

        public static class AttrListBean  {
            /**
             * A selection flag that is not in the JSON sample; getAttrGroupList sets it on the
             * first attribute when nothing in the first group is selected.
             */
            public boolean isSelected;
            /**
             * attr_id : 1
             * attr_name : 颜色
             */

            public int attr_id;
            public String attr_name;
        }
    }

    public static class ServiceInfoBean  {
        /**
         * service_desc : 保证商品与描述相符，不退不换
         * service_name : 包邮
         */

        public String service_desc;
        public String service_name;
    }

}
