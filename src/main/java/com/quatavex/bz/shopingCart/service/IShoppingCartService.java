/*
 * Declares the Retrofit endpoints for the cart. Each of them hits index.php and selects the server
 * action through the r query parameter. Every reply is wrapped in a Result whose second type is
 * Void.
 */
package com.quatavex.bz.shopingCart.service;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.shopingCart.bean.CartBean;
import com.dramero.commonlib.http.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IShoppingCartService {

    @POST("index.php")
    Observable<Result<CartBean, Void>> loadCartList(@Query("r") String path);

    @POST("index.php")
    Observable<Result<Integer, Void>> addCartList(@Query("r") String path, @Body RequestBody requestBody);

    /**
     * Delete is a GET, so the id list goes in the query string rather than in a request body.
     */
    @GET("index.php")
    Observable<Result<BaseBean, Void>> deleteCartList(@Query("r") String path, @Query("cart_id_list") String cardList);

    @POST("index.php")
    Observable<Result<BaseBean, Void>> editCartList(@Query("r") String path, @Body RequestBody requestBody);

    @POST("index.php")
    Observable<Result<BaseBean, Void>> submitPreview(@Query("r") String path, @Body RequestBody requestBody);
}
