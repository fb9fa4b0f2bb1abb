/*
 * Declares the order endpoints as a Retrofit interface in which every call goes to index.php and
 * names the backend action through the "r" query parameter. Each method returns an RxJava
 * Observable that emits a Result wrapping the typed payload. Form bodies of the kind built by
 * OrderRequestBody are passed in as ready RequestBody objects. The three payment calls are
 * different: they send the order id and pay type as query parameters rather than in a body.
 */
package com.quatavex.bz.order.service;

import com.quatavex.bz.order.bean.CabinetBean;
import com.quatavex.bz.order.bean.DeliveryTimeBean;
import com.quatavex.bz.order.bean.OrderPreviewBean;
import com.quatavex.bz.order.bean.OrderSubmitBean;
import com.quatavex.bz.order.bean.PayOrderBean;
import com.quatavex.bz.order.bean.SubmitJSBean;
import com.dramero.commonlib.http.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IOrdertService {
    /** 订单预览信息 */
    @POST("index.php")
    Observable<Result<OrderPreviewBean, Void>> submitPreview(
            @Query("r") String route, @Body RequestBody submitPreviewRequest);

    @POST("index.php")
    Observable<Result<OrderSubmitBean, Void>> submitOrder(
            @Query("r") String route, @Body RequestBody submitOrderRequest);

    /**
     * A GET with only the route, so no form body is sent.
     */
    @GET("index.php")
    Observable<Result<DeliveryTimeBean, Void>> deliveryTime(@Query("r") String route);

    /**
     * This has the same signature as loadCabinetList, so only the route string passed in decides
     * which backend list is returned.
     */
    @POST("index.php")
    Observable<Result<CabinetBean, Void>> loadCommonCabinetList(
            @Query("r") String route,@Body RequestBody cabinetRequest);

    @POST("index.php")
    Observable<Result<CabinetBean, Void>> loadCabinetList(
            @Query("r") String route,@Body RequestBody cabinetRequest);

    /**
     * POST without a body: order_id and pay_type travel in the query string.
     */
    @POST("index.php")
    Observable<Result<PayOrderBean, Void>> payOrderByWX(
            @Query("r") String route, @Query("order_id") String orderId, @Query("pay_type") String pay_type);

    /**
     * Unlike the other payment calls, this one is typed to a plain String payload instead of a
     * PayOrderBean.
     */
    @POST("index.php")
    Observable<Result<String, Void>> payOrderByTB(
            @Query("r") String route, @Query("order_id") String orderId, @Query("pay_type") String pay_type);

    @POST("index.php")
    Observable<Result<PayOrderBean, Void>> payData(
            @Query("r") String route, @Query("order_id") String orderId, @Query("pay_type") String pay_type);


    @POST("index.php")
    Observable<Result<SubmitJSBean, Void>> submitJs(
            @Query("r") String route, @Body RequestBody js_code);

}
