/*
 * One point of a deal chart: a price string paired with a code string, which the sample shows in
 * date form.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

public class DealedChartCodeInfoBean extends BaseBean{

    /**
     * price : 1
     * code : 2017-09-26
     */

    public String price;
    public String code;
}
