/*
 * Nine int counters whose capitalised names, such as Countdfk and CountTrace, are kept exactly as
 * the keys appear in the sample.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class UserInfoIndex extends BaseBean {

    /**
     * Countdfk : 1
     * Countdqr : 2
     * Countzt : 3
     * Countwc : 4
     * CountTrace : 5
     * CountCoupon : 6
     * CountFavorite : 7
     * Countshareuse : 0
     * Countsh : 0
     */

    public int Countdfk;
    public int Countdqr;
    public int Countzt;
    public int Countwc;
    public int CountTrace;
    public int CountCoupon;
    public int CountFavorite;
    public int Countshareuse;
    public int Countsh;
}
