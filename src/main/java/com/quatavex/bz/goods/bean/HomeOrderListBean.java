/*
 * Holds display settings for five home page sections, each an OrderBean whose sort and is_show
 * come from the response. getOrderList tags each section with its TYPE_ code and returns all five
 * sorted by ascending sort value, so the caller gets both the order and the identity of each
 * section.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeOrderListBean extends BaseBean{

    public OrderBean classify;
    public OrderBean xianshi;
    public OrderBean huodong;
    public OrderBean miaosha;
    public OrderBean pintu;

    /**
     * These codes are written onto the beans only by getOrderList, not read from the response;
     * they are static but not final, so reassigning one changes every later tagging.
     */
    public static int TYPE_CLASSIFY = 1;//分类
    public static int TYPE_XIANSHI = 2;//限时
    public static int TYPE_HUODONG = 3;//活动
    public static int TYPE_MIAOSHA = 4;//秒杀
    public static int TYPE_PINTU = 5;//拼图

    /**
     * sort : 1
     * is_show : 0
     */

    public static class OrderBean extends BaseBean{
        public int sort;
        public int type;
        public boolean is_show;
    }

    /**
     * All five section fields must be non-null, since each has its type written. Example: classify
     * sort 3, xianshi 1 and the other three 2 gives xianshi, then huodong, miaosha and pintu in
     * insertion order, then classify, because Collections.sort is stable.
     */
    public List<OrderBean> getOrderList(){
        List<OrderBean> list = new ArrayList<>();

        classify.type = TYPE_CLASSIFY;
        xianshi.type= TYPE_XIANSHI;
        huodong.type  = TYPE_HUODONG;
        miaosha.type = TYPE_MIAOSHA;
        pintu.type = TYPE_PINTU;

        list.add(classify);
        list.add(xianshi);
        list.add(huodong);
        list.add(miaosha);
        list.add(pintu);

        Collections.sort(list, new Comparator<OrderBean>() {
            @Override
            public int compare(OrderBean o1, OrderBean o2) {
                // Ascending by sort; beans with equal sort keep the order in which they were added
                // above.
                return o1.sort-o2.sort;
            }
        });
        return list;
    }
}
