package com.quatavex.bz.mine.bean;

import android.text.TextUtils;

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
     * Sum of gift_amount and amount; each must be whole-number text, as Integer.valueOf throws
     * otherwise. Empty or null counts as 0.
     */
    public String getCoin() {
        int value1 = !TextUtils.isEmpty(gift_amount) ? Integer.valueOf(gift_amount) : 0;
        int value2 = !TextUtils.isEmpty(amount) ? Integer.valueOf(amount) : 0;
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
