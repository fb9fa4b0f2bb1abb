package com.quatavex.bz.account.service;

import com.quatavex.bz.account.AccountBean;
import com.quatavex.bz.account.AddressBean;
import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.home.bean.HomeExamine;
import com.dramero.commonlib.http.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Function:Account请求
 */
public interface IAccountService {

    /**
     * 登录
     */
    @POST("index.php")
    Observable<Result<AccountBean,Void>> login(
            @Query("r") String key,
            @Body RequestBody requestBody);


    /**
     * 发送短信验证码
     */
    @POST("index.php")
    Observable<Result<BaseBean,Void>> sendCode(
            @Query("r") String key,
            @Body RequestBody requestBody
    );

    /**
     * 验证短信验证码
     */
    @POST("index.php")
    Observable<Result<BaseBean,Void>> validCode(
            @Query("r") String key,
            @Body RequestBody requestBody
    );

    /**
     * 注册
     */
    @POST("index.php")
    Observable<Result<AccountBean,Void>> register(
            @Query("r") String key,
            @Body RequestBody requestBody
    );

    /**
     * 绑定手机（微信登录时所用）
     */
    @POST("index.php")
    Observable<Result<AccountBean,Void>> bindPhone(
            @Query("r") String key,
            @Body RequestBody requestBody
    );

    /**
     * 忘记密码
     */
    @POST("index.php")
    Observable<Result<AccountBean,Void>> forgetPassword(
            @Query("r") String key,
            @Body RequestBody requestBody
    );


    /**
     * 首页用户
     */
    @GET("index.php")
    Observable<Result<HomeExamine,Void>> getUserIndex(
            @Query("r") String key
    );

    /**
     * 企业信息提交
     */
    @POST("index.php")
    Observable<Result<BaseBean,Void>> enterpriseSubmit(
            @Query("r") String key,
            @Body RequestBody requestBody
    );

    /**
     * 获取所有的收货地址
     */
    @GET("index.php")
    Observable<Result<List<AddressBean>, Void>> getAddress(@Query("r") String key);

    /**
     * 添加或编辑地址
     */
    @POST("index.php")
    Observable<Result<BaseBean, Void>> addressSave(@Query("r") String key, @Body RequestBody body);
}
