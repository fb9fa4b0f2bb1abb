package com.quatavex.bz.mine.bean;

import android.text.TextUtils;

import java.math.BigDecimal;

import com.quatavex.bz.base.BaseBean;

public class VipBean extends BaseBean {

    /**
     * amount : 30.000
     * gift_amount : 30
     * id : 2
     */

    public String amount;
    public String gift_amount;
    public String id;

    public boolean isSelected = false;

    /**
     * Sum of gift_amount and amount; each may be decimal text such as "30.000", and any
     * fractional part is dropped. Empty or null counts as 0.
     */
    public String getCoin() {
        int value1 = !TextUtils.isEmpty(gift_amount) ? new BigDecimal(gift_amount).intValue() : 0;
        int value2 = !TextUtils.isEmpty(amount) ? new BigDecimal(amount).intValue() : 0;
        return String.valueOf(value1 + value2);
    }

    /**
     * Empty or null amount gives "0.0".
     */
    public String getMoney() {
        double value = !TextUtils.isEmpty(amount) ? Double.valueOf(amount) : 0;
        return String.valueOf(value);
    }
}
