package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

/**
 * 最新出价信息（GoodsDetailResultBean.price、newest-bid 列表项），目前没有字段被读取。
 */
public class BidInfo extends BaseBean {
}
