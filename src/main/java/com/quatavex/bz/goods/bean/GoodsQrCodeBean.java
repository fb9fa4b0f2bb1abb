/*
 * Carries the picture URL of a goods QR code image.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

public class GoodsQrCodeBean extends BaseBean {

    public String pic_url;
}
