/*
 * Declares the personal-center HTTP calls for Retrofit, each returning an RxJava Observable of
 * Result whose first type is the parsed payload. Two endpoint styles sit side by side: calls on
 * index.php take the server route as the r query parameter chosen by the caller, while api/...
 * calls name the route in the path. Parameters travel as query strings, form fields, a
 * caller-built RequestBody or multipart parts, as the annotations say. As with Retrofit's RxJava
 * adapter, no request is sent until the Observable is subscribed.
 */
package com.quatavex.bz.mine.request;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.goods.bean.GoodsDetailBean;
import com.quatavex.bz.mine.bean.AddressInfo;
import com.quatavex.bz.mine.bean.CollectBean;
import com.quatavex.bz.mine.bean.CommentPreviewBean;
import com.quatavex.bz.mine.bean.CommonFeatureBean;
import com.quatavex.bz.mine.bean.CouponBean;
import com.quatavex.bz.mine.bean.EvaluateImgBean;
import com.quatavex.bz.mine.bean.EvaluateRuleBean;
import com.quatavex.bz.mine.bean.GetMoneyBean;
import com.quatavex.bz.mine.bean.GetMoneyInfoBean;
import com.quatavex.bz.mine.bean.InviteDetailBean;
import com.quatavex.bz.mine.bean.LogisticsDetailBean;
import com.quatavex.bz.mine.bean.MakeMoneyBean;
import com.quatavex.bz.mine.bean.OrderBean;
import com.quatavex.bz.mine.bean.OrderDetailBean;
import com.quatavex.bz.mine.bean.PayBean;
import com.quatavex.bz.mine.bean.PayOrderBean;
import com.quatavex.bz.mine.bean.RechargeIndexBean;
import com.quatavex.bz.mine.bean.RechargeResultBean;
import com.quatavex.bz.mine.bean.ShopBean;
import com.quatavex.bz.mine.bean.TraceBean;
import com.quatavex.bz.mine.bean.TuDiBean;
import com.quatavex.bz.mine.bean.UserInfo;
import com.quatavex.bz.mine.bean.UserInfoIndex;
import com.quatavex.bz.mine.bean.UserInfoV2;
import com.quatavex.bz.mine.bean.UserProperty;
import com.quatavex.bz.mine.bean.UserPropertyInfoBean;
import com.quatavex.bz.mine.bean.VipResult;
import com.quatavex.bz.setting.bean.FeedBackTypeBean;
import com.dramero.commonlib.http.Result;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 个人中心
 */

public interface IMineService {

    /**
     * The caller supplies the route in r; the response is parsed as UserInfoIndex, so r must name
     * a route that returns that shape.
     */
    @GET("index.php")
    Observable<Result<UserInfoIndex, Void>> getUserInfoIndex(@Query("r") String r);

    //获取用户余额
    @GET("api/user/property")
    Observable<Result<UserProperty, Void>> getMyProperty();

    //获取个人中心信息
    @GET("api/user/center")
    Observable<Result<UserInfo, Void>> getUserCenter();


    /**
     * Same index.php endpoint as getUserInfoIndex; only the r value and the payload type
     * UserInfoV2 differ.
     */
    @GET("index.php")
    Observable<Result<UserInfoV2, Void>> getUserInfoV2(@Query("r") String r);



    /**
     * Parsed as a plain BaseBean, with no dedicated points type.
     */
    @GET("index.php")
    Observable<Result<BaseBean, Void>> getMyPoints(@Query("r") String r);

    /**
     * 获取收货地址
     */
    @GET("api/user/default-address")
    Observable<Result<AddressInfo, Void>> getDefaultAddress();

    /**
     * 提交收货地址
     */
    @FormUrlEncoded
    @POST("api/user/address")
    Observable<Result<BaseBean, Void>> submitAddress(@FieldMap Map<String, String> paramList);

    /**
     * Payload is CouponBean, whose ListBean entries are what SelectCouponFragment lists.
     */
    @GET("index.php")
    Observable<Result<CouponBean, Void>> getMyCoupon(@Query("r") String r);

    /**
     * A POST with no body: order_id and access_token travel in the query string next to r.
     */
    @POST("index.php")
    Observable<Result<OrderDetailBean, Void>> getOrderDetail(@Query("r") String r, @Query("order_id") String orderId, @Query("access_token") String accessToken);

    /**
     * Route and status go in the query string, the remaining parameters in the caller-built body.
     */
    @POST("index.php")
    Observable<Result<OrderBean, Void>> getMyAllDeal(@Query("r") String r, @Body RequestBody body, @Query("status") String status);

    /**
     * The route is fixed in the path's own query string, so this call takes no r; the token goes
     * under the key Access-token.
     */
    @POST("index.php?r=api/order/confirms")
    Observable<Result<BaseBean, Void>> confirmSend(@Query("order_id") String orderId, @Query("user_id") String userId, @Query("Access-token") String token);

    /**
     * Cancels by order_id through a GET, answered with a BaseBean.
     */
    @GET("index.php")
    Observable<Result<BaseBean, Void>> cancleOrder(@Query("r") String r, @Query("order_id") String orderId);


    /**
     * Each MultipartBody.Part in the list is sent as its own part, so the caller must give every
     * part its form name.
     */
    @Multipart
    @POST("index.php")
    Observable<Result<EvaluateImgBean, Void>> uploadImage(@Query("r") String r, @Part List<MultipartBody.Part> images);

    /**
     * Payload is a list directly, not a wrapper bean.
     */
    @GET("index.php")
    Observable<Result<List<CommonFeatureBean>, Void>> getCommonFeature(@Query("r") String r);

    /**
     * The caller builds the whole request body; only r is in the query.
     */
    @POST("index.php")
    Observable<Result<BaseBean, Void>> evaluateSubmit(@Query("r") String r, @Body RequestBody body);

    @GET("index.php")
    Observable<Result<CommentPreviewBean, Void>> getCommentPreview(@Query("r") String r, @Query("order_id") String orderId, @Query("type") String type);

    /**
     * Same route-plus-body shape as evaluateSubmit, answered with a RechargeResultBean.
     */
    @POST("index.php")
    Observable<Result<RechargeResultBean, Void>> rechargeSubmit(@Query("r") String r, @Body RequestBody body);

    /**
     * Its payload is parsed as a String rather than a bean.
     */
    @POST("index.php")
    Observable<Result<String, Void>> rechargeSubmitByAli(@Query("r") String r, @Body RequestBody body);

    /**
     * Path-style counterpart of getRechargeList; both parse to VipResult.
     */
    @GET("api/recharge/list")
    Observable<Result<VipResult, Void>> getRechargeCenter();

    @GET("index.php")
    Observable<Result<VipResult, Void>> getRechargeList(@Query("r") String r);

    /**
     * The date string goes into the query unchanged.
     */
    @GET("index.php")
    Observable<Result<RechargeIndexBean, Void>> getRechargeIndex(@Query("r") String r, @Query("date") String date);

    /**
     * A POST carrying only the route, with no body.
     */
    @POST("index.php")
    Observable<Result<CollectBean, Void>> getMyCollectList(@Query("r") String r);

    /**
     * Paging keys here are page and limit, while the api/... list calls use pages and limit.
     */
    @POST("index.php")
    Observable<Result<TraceBean, Void>> getMyTraceList(@Query("r") String r, @Query("page") int page, @Query("limit") int limit);

    /**
     * Add, remove and check for collected goods share one shape: route in r plus a body, such as
     * the single goods_id form that MineRequestBody.addCollectRequestBody builds.
     */
    @POST("index.php")
    Observable<Result<BaseBean, Void>> addMyCollectGoods(@Query("r") String r, @Body RequestBody body);

    @POST("index.php")
    Observable<Result<BaseBean, Void>> removeMyCollectGoods(@Query("r") String r, @Body RequestBody body);

    @POST("index.php")
    Observable<Result<BaseBean, Void>> isMyCollectGoods(@Query("r") String r, @Body RequestBody body);

    @POST("index.php")
    Observable<Result<BaseBean, Void>> submitFeedback(@Query("r") String r, @Body RequestBody body);

    /**
     * Form-encoded, so amount and password go as fields of the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/user/withdraw")
    Observable<Result<BaseBean, Void>> withdraw(@Field("amount") String amount,@Field("password") String password);

    /**
     * Sends account, username, password and confirm_password as four form fields.
     */
    @FormUrlEncoded
    @POST("api/user/set-withdraw-account")
    Observable<Result<BaseBean, Void>> setWithdrawAccount(@Field("account") String account,@Field("username") String username,@Field("password") String password,
                                                          @Field("confirm_password") String confirm_password);
    /**
     * Income and expend lists page with pages and limit and return a bare list of
     * UserPropertyInfoBean.
     */
    @GET("api/user/property-income")
    Observable<Result<List<UserPropertyInfoBean>, Void>> getPropertyIncome(@Query("pages") int pages,@Query("limit") int limit);

    @GET("api/user/property-expend")
    Observable<Result<List<UserPropertyInfoBean>, Void>> getPropertyExpend(@Query("pages") int pages,@Query("limit") int limit);

    @POST("index.php")
    Observable<Result<FeedBackTypeBean, Void>> getFeedbackType(@Query("r") String r);

    /**
     * used_shopping is an int field while the other four are strings.
     */
    @FormUrlEncoded
    @POST("api/pay/client-pay")
    Observable<Result<PayBean, Void>> pay(@Field("product_id") String productId,@Field("period_id") String periodId,@Field("sn") String sn,@Field("used_shopping") int used_shopping,@Field("message") String message);

    /**
     * Here the token is a form field, unlike getShopDetail, which sends it in the query.
     */
    @FormUrlEncoded
    @POST("api/pay/confirm")
    Observable<Result<PayOrderBean, Void>> confirmOrder(@Field("token") String token,@Field("product_id") String productId,@Field("period_id") String periodId,@Field("sn") String sn);

    /**
     * Sends the push client id as clientid along with the route.
     */
    @GET("index.php")
    Observable<Result<BaseBean, Void>> initPush(@Query("r") String r, @Query("clientid") String clientId);

    /**
     * The only form field is id.
     */
    @FormUrlEncoded
    @POST("api/pay/client-recharge ")
    Observable<Result<PayBean, Void>> recharge(@Field("id") String id);

    /**
     * 获取商品详情
     */
    @GET("api/product/shop-detail")
    Observable<Result<GoodsDetailBean, Void>> getShopDetail(@Query("token") String token,@Query("product_id") String productId);

    /**
     * 获取限时折扣列表
     */
    @GET("api/product/shop-list")
    Observable<Result<List<ShopBean>, Void>> getShopList(@Query("pages") int pages,@Query("limit") int limit);

    /**
     * The performance income and withdraw lists share the paging keys pages and limit;
     * getMyPerformance takes no parameters.
     */
    @GET("api/user/performance-income")
    Observable<Result<List<GetMoneyInfoBean>, Void>> getMyPerformanceIncome(@Query("pages")int pages, @Query("limit") int limit);

    @GET("api/user/performance-withdraw")
    Observable<Result<List<GetMoneyInfoBean>, Void>> getMyPerformanceWithdraw(@Query("pages")int pages,@Query("limit") int limit);

    @GET("api/user/performance")
    Observable<Result<GetMoneyBean, Void>> getMyPerformance();

    /**
     * 物流信息
     */
    @GET("api/order/transport-detail")
    Observable<Result<LogisticsDetailBean, Void>> getLogisticsdetail(@Query("sn") String sn);

    /**
     * 确认收货
     */
    @GET("api/order/confirm-receipt")
    Observable<Result<BaseBean, Void>> confirmGoods(@Query("sn") String sn);

    /**
     * 获取邀请人详情
     */
    @GET("api/invite/detail")
    Observable<Result<InviteDetailBean, Void>> getMakeMoneyInviteDetail();

    /**
     * 获取邀请人列表
     */
    @GET("api/invite/invite-list")
    Observable<Result<List<TuDiBean>, Void>> getMakeMoneyInviteList(@Query("type")int type,@Query("pages") int pages, @Query("limit") int limit);

    /**
     * 获取赚钱首页信息
     */
    @GET("api/invite/index")
    Observable<Result<MakeMoneyBean, Void>> getMakeMoneyIndex();


    /**
     * ============评价部分============
     */

    /**
     * 获取评价规则
     */
    @GET("api/evaluate/rule")
    Observable<Result<EvaluateRuleBean, Void>> getEvaluateRule();

    /**
     * 上传晒的图片
     */
    @Multipart
    @POST("api/evaluate/upload-img")
    Observable<Result<EvaluateImgBean, Void>> evaluateImgs(@Part List<MultipartBody.Part> images);

}
