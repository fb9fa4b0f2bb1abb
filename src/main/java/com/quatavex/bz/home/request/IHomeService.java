/*
 * Declares the Retrofit endpoints that the home screen, goods and category features use to fetch
 * their data. Each method returns an RxJava Observable of a Result whose first type is the parsed
 * payload and whose second is Void. Most calls go to "index.php", and the caller picks the server
 * route through the "r" query value. The other calls use fixed REST-style paths with paging keys
 * such as limit and pages. POST methods that take a RequestBody send a body the caller builds. The
 * others send only query values, even when they use POST.
 */
package com.quatavex.bz.home.request;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.category.bean.CategoryBean;
import com.quatavex.bz.category.bean.CategoryFirstBean;
import com.quatavex.bz.goods.bean.AppListBean;
import com.quatavex.bz.goods.bean.CategoryTagsBean;
import com.quatavex.bz.goods.bean.GoodInfoBeanV2;
import com.quatavex.bz.goods.bean.GoodsCommentBean;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.bean.GoodsQrCodeBean;
import com.quatavex.bz.goods.bean.HomeGoodsBean;
import com.quatavex.bz.goods.bean.HomeOrderListBean;
import com.quatavex.bz.goods.bean.MiaoShaBean;
import com.quatavex.bz.home.AdvertiseBean;
import com.quatavex.bz.home.bean.CityBean;
import com.quatavex.bz.home.bean.GoodsCommentBeanV2;
import com.quatavex.bz.home.bean.GoodsCouponBean;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.home.bean.HomeActivityListBean;
import com.quatavex.bz.home.bean.HomeBannerV2;
import com.quatavex.bz.home.bean.HomeResult;
import com.quatavex.bz.home.bean.HomeTabBean;
import com.quatavex.bz.home.bean.SuperGroupBean;
import com.dramero.commonlib.http.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @desc <功能模块入口>
 */
public interface IHomeService {
    /**
     * The query key sent is "r"; grant_type is only the Java parameter name, and its value picks
     * the route.
     */
    @GET("index.php")
    Observable<Result<List<AppListBean>, Void>> getAppList(@Query("r") String grant_type);

    @POST("index.php")
    Observable<Result<BaseBean, Void>> getGoodsDetailCoupon(@Query("r") String type, @Body RequestBody requestBody, @Query("id") String id);

    /**
     * The id is an int, so it is always sent, unlike the String id of the POST variant above.
     */
    @GET("index.php")
    Observable<Result<BaseBean, Void>> getGoodsCoupon(@Query("r") String type, @Query("id") int id);

    /**
     * @return GoodInfoBeanV2
     * @desc 获取商品信息
     */
    @POST("index.php")
    Observable<Result<GoodInfoBeanV2, Void>> getGoodsList(@Query("r") String type, @Body RequestBody requestBody);

    /**
     * Adds page and limit as query values next to r, so paging travels in the URL rather than in
     * the body.
     */
    @POST("index.php")
    Observable<Result<GoodInfoBeanV2, Void>> getProductList(@Query("r") String type, @Body RequestBody requestBody, @Query("page") int page, @Query("limit") int limit);

    /**
     * @param :cat_id类目ID
     * @return CategoryTagsBean
     * @desc 获得类目标签
     */
    @POST("index.php")
    Observable<Result<CategoryTagsBean, Void>> getCategoryTags(@Query("r") String type, @Query("cat_id") String cat_id, @Body RequestBody requestBody);

    /**
     * @param :
     * @return HomeResult
     * @desc 获得H5首页的Banner 与功能项  Topic模块
     */
    @GET("api/home")
    Observable<Result<HomeResult, Void>> getBannerAndFuctionZone();

    /**
     * @desc 获得最新交易信息
     */
    @GET("api/latest-deal")
    Observable<Result<List<GoodsInfoBean>, Void>> getLatestDeal(@Query("limit") int limit, @Query("pages") int pages);

    /**
     * The leading slash resolves the path from the host root and drops any path segment of the
     * base URL; no type value is sent.
     */
    @GET("/api/home/deal-end")
    Observable<Result<List<GoodsInfoBean>, Void>> getTips();

    /**
     * Same path as getTips, with a type value added; the Java name id is what fills the "type"
     * key.
     */
    @GET("/api/home/deal-end")
    Observable<Result<List<GoodsInfoBean>, Void>> getRecommedGoods(@Query("type") int id);

    /**
     * These REST paths page with the key "pages", while the index.php routes use "page".
     */
    @GET("api/home/get-period")
    Observable<Result<List<GoodsInfoBean>, Void>> getPeriodGoods(@Query("limit") int limit, @Query("pages") int pages, @Query("type") int type);

    @GET("api/evaluate/lists")
    Observable<Result<List<GoodsCommentBean>, Void>> getHomeGoodsCommentList(@Query("limit") int limit, @Query("pages") int pages);

    @GET("api/user/evaluate")
    Observable<Result<List<GoodsCommentBean>, Void>> getMyGoodsCommentList(@Query("limit") int limit, @Query("pages") int pages);

    @GET("api/product/type")
    Observable<Result<List<CategoryFirstBean>, Void>> getProductType();

    @GET("index.php")
    Observable<Result<String, Void>> loadHomeRule(@Query("r") String type);

    @GET("index.php")
    Observable<Result<List<AdvertiseBean>, Void>> loadAdvertiseist(@Query("r") String type);

    @GET("index.php")
    Observable<Result<List<HomeActivityListBean>, Void>> loadActiveList(@Query("r") String type);

    /**
     * POST with no body: only the r route is sent, which also holds for the city, home goods and
     * flash-sale list calls.
     */
    @POST("index.php")
    Observable<Result<CategoryBean, Void>> loadCategoryList(@Query("r") String type);

    @POST("index.php")
    Observable<Result<List<CityBean>, Void>> loadCityList(@Query("r") String type);

    @GET("index.php")
    Observable<Result<HomeOrderListBean, Void>> loadHomeOrderList(@Query("r") String tyoe);

    @POST("index.php")
    Observable<Result<HomeGoodsBean, Void>> loadHomeGoodsList(@Query("r") String type);

    @GET("index.php")
    Observable<Result<List<HomeTabBean>, Void>> loadTabList(@Query("r") String type);

    @GET("index.php")
    Observable<Result<GoodsDetailBeanV2, Void>> loadGoodsDetail(@Query("r") String type, @Query("id") int goodsId);

    @GET("index.php")
    Observable<Result<GoodsCouponBean, Void>> loadGoodsCouponList(@Query("r") String type);

    @GET("index.php")
    Observable<Result<GoodsCouponBean, Void>> loadGoodsCoupon(@Query("r") String type, @Query("id") int id);

    /**
     * Combines a caller-built body with goods_id, page and limit query values.
     */
    @POST("index.php")
    Observable<Result<GoodsCommentBeanV2, Void>> loadCommentList(@Query("r") String type, @Body RequestBody body, @Query("goods_id") String goods_id, @Query("page") int page, @Query("limit") int limit);

    @GET("index.php")
    Observable<Result<GoodsQrCodeBean, Void>> loadGoodsQRCode(@Query("r") String type, @Query("goods_id") String goods_id);

    @POST("index.php")
    Observable<Result<MiaoShaBean, Void>> loadMiaoShaList(@Query("r") String type);

    @GET("index.php")
    Observable<Result<SuperGroupBean, Void>> loadSuperGroupList(@Query("r") String type, @Query("page") int page, @Query("limit") int limit);

    /**
     * requestType is sent as the r route value.
     */
    @GET("index.php")
    Observable<Result<List<HomeBannerV2>, Void>> loadBannerList(@Query("r") String requestType);


}
