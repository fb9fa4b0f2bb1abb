/*
 * Rule texts (first, second, example) that cache writes to shared preferences as Gson JSON under
 * one fixed key and toBean reads back.
 */
package com.quatavex.bz.mine.bean;

import com.google.gson.Gson;
import com.quatavex.bz.WPApplication;
import com.quatavex.bz.base.BaseBean;
import com.dramero.commonlib.utils.SharePrefUtils;

public class EvaluateRuleBean extends BaseBean {

    /**
     * first : 播报格式：快递员信息（单号）
     * second : {只写快递员和时间。尾号和感谢}520，圆通快递员已经安排
     */

    public String first;
    public String second;
    public String example;


    public static void cache(EvaluateRuleBean evaluateRuleBean){
        Gson gson = new Gson();
        String jsonStr = gson.toJson(evaluateRuleBean);
        SharePrefUtils.putString(WPApplication.getContext(),"sp_key_evaluate_rule", jsonStr);
    }
    /**
     * Returns what cache last stored. If nothing was stored, the empty default is parsed, and Gson
     * returns null for that.
     */
    public static EvaluateRuleBean toBean(){
        String jsonStr = SharePrefUtils.getString(WPApplication.getContext(), "sp_key_evaluate_rule", "");
        Gson gson = new Gson();
        EvaluateRuleBean evaluateRuleBean = gson.fromJson(jsonStr,EvaluateRuleBean.class);
        return evaluateRuleBean;
    }
}
