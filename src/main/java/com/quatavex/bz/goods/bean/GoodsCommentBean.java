/*
 * One product comment: an int id, the text content, a cover image, the product title, the
 * commenter's nickname and avatar, a creation date string, and a list of image URL strings.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class GoodsCommentBean extends BaseBean{

    /**
     * id : 1
     * content : asdahsdjiufhiasuhdi基本功这几年来了 防守割裂 了卡双方导弹就离开临沂东方风雷使对方提供老古董两个了解多交点啊老古董了解多而多风魔龙
     * product_title : 测试RM6512
     * created_at : 2017-09-16
     */

    public int id;
    public String content;
    public String img_cover;
    public String product_title;
    public String nickname;
    public String avatar;
    public String created_at;
    public List<String> imgs;
}
