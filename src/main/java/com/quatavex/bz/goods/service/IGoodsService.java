/*
 * Declares the Retrofit endpoints the goods screens use: product detail, the comment list and a
 * single comment, the next period, placing a bid, auto-bid info, bid rules, the newest bids, the
 * bid record, collecting, leaving a detail page, price history and past deals. Each method returns
 * an RxJava Observable of Result, where the first type argument is the parsed payload and the
 * second is Void, and the request is made only when a caller subscribes. The GET methods send
 * their arguments as query parameters. The POST methods are form-encoded and send their @Field
 * values in the request body.
 */
package com.quatavex.bz.goods.service;

import com.google.gson.JsonObject;
import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.goods.bean.BidAutoInfo;
import com.quatavex.bz.goods.bean.BidInfo;
import com.quatavex.bz.goods.bean.BiddingBean;
import com.quatavex.bz.goods.bean.DealedChartResultBean;
import com.quatavex.bz.goods.bean.GoodsCommentBean;
import com.quatavex.bz.goods.bean.GoodsDetailResultBean;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.mine.bean.UserInfoBean;
import com.dramero.commonlib.http.Result;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations, and a relative path such as
 * api/product/detail is resolved against the base URL the client was set up with.
 */
public interface IGoodsService {
    /**
     * 获取商品详情
     * @param period_id
     * @param token
     * @param flag
     * @return
     */
    @GET("api/product/detail")
    Observable<Result<GoodsDetailResultBean,Void>> getProductDetail(@Query("period_id") String period_id,
                                                                    @Query("token")String token,
                                                                    @Query("flag")String flag);

    /**
     * 获取商品评价列表
     * @param product_id
     * @param limit
     * @param page
     * @return
     */
    @GET("api/evaluate")
    Observable<Result<List<GoodsCommentBean>,Void>> getGoodsCommentList(@Query("product_id") String product_id,
                                                                        @Query("limit")int limit,
                                                                        @Query("pages")int page);

    /**
     * 获取商品评价详情
     * @param id
     * @return
     */
    @GET("api/evaluate/detail")
    Observable<Result<GoodsCommentBean,Void>> getGoodsCommentDetail(@Query("id") String id);

    /**
     * 获取商品下一期信息
     * @param product_id
     * @return
     */
    @GET("api/period/next-period")
    Observable<Result<JsonObject,Void>> getGoodsNextPeriod(@Query("product_id")String product_id);

    /**
     * 竞拍
     * @param period_id
     * @param times
     * @return
     */
    @FormUrlEncoded
    @POST("api/bid/bidding")
    Observable<Result<BiddingBean, Void>> postBiding(@Field("period_id") String period_id,
                                                     @Field("times")int times);

    /**
     * 自动捡漏出价
     * @param period_id
     * @return
     */
    @GET("api/bid/auto-info")
    Observable<Result<BidAutoInfo, Void>> getBidAutoInfo(@Query("period_id") String period_id);

    /**
     * 获取竞价规则
     * */
    @GET("api/product/bid-rules")
    Observable<Result<JsonObject,Void>> getDealRule();

    /**
     * 获取最新出价
     * @param periods
     * @return
     */
    @FormUrlEncoded
    @POST("api/bid/newest-bid")
    Observable<Result<List<BidInfo>, Void>> postNewestBid(@Field("periods") String periods);

    /**
     * 获取出价记录
     * @param period_id
     * @param limit
     * @param page
     * @return
     */
    @GET("api/bid/record")
    Observable<Result<List<UserInfoBean>, Void>> getDealRecord(@Query("period_id") String period_id,
                                                               @Query("limit")int limit,
                                                               @Query("pages")int page);
    /**
     * 商品收藏
     * @param product_id
     * @return
     */
    @GET("api/collection/collect")
    Observable<Result<JsonObject,Void>> getCollectGoods(@Query("product_id")String product_id);

    /**
     * 取消预览
     * @param period_id
     * @return
     */
    @GET("/api/product/cancel-visit")
    Observable<Result<BaseBean,Void>> cancleVisitDetail(@Query("period_id")String period_id);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segments
     * of the base URL are dropped, unlike the relative paths most other endpoints here use;
     * cancel-visit above works the same way.
     */
    @GET("/api/product/history-trend")
    Observable<Result<DealedChartResultBean,Void>> getHistoryTrend(@Query("product_id")String product_id);

    /**
     * As in the other paged lists, the Java parameter page is sent under the query key pages. The
     * payload is a plain list of goods, with no wrapper for totals.
     */
    @GET("api/product/past-deals")
    Observable<Result<List<GoodsInfoBean>, Void>> getPastDealList(@Query("product_id") String product_id,
                                                              @Query("limit")int limit,
                                                              @Query("pages")int page);

}
