/*
 * Declares the goods feature's contract: a presenter with one request method per goods action,
 * such as loading detail, trend, past deals and next period, bidding, collecting, deal records,
 * rules, auto-bid info and comments, plus a view that receives parsed WebSocket bid messages.
 * Every presenter method returns void, so its results cannot come back as return values.
 */
package com.quatavex.bz.goods.contract;

import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.IView;
import com.quatavex.bz.goods.bean.WebSocketBidResultBean;

public interface IGoodsContract {

    interface IGoodsPresenter extends IPresenter{

        void getProductDetail(String goodId, String periodId);

        void getHistoryTrend(String productId);

        void getPastDealList(String periodId, int page, int pageSize);

        void postNewestBid(String periodId);

        void getGoodsNextPeriod(String productId);

        /**
         * price is an int, so only whole bid amounts can be passed.
         */
        void postBiding(String periodId, int price);

        void getCollectGoods(String id);

        void getDealRecord(String id, int type, int pageSize);

        void cancleVisitDetail(String goodId);

        void getDealRule();

        void getBidAutoInfo(String periodId);

        void getGoodsCommentList(String id, int page, int pageSize);

        void getGoodsCommentDetail(String orderId);
    }

    interface IWebSocketView extends IView{
        void onReceiveMessage( WebSocketBidResultBean t);
    }
}
