/*
 * Bid message received over a WebSocket and handed to IWebSocketView.onReceiveMessage: a type
 * string, the period id, and a list of user info entries as content.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.mine.bean.UserInfoBean;

import java.util.List;

public class WebSocketBidResultBean extends BaseBean{

    /**
     * type : BID
     * period_id : 1
     */

    public String type;
    public String period_id;
    public List<UserInfoBean> content;
}
