package com.quatavex.bz.search;

import com.quatavex.bz.search.bean.SearchResult;
import com.quatavex.bz.search.bean.SearchWord;
import com.dramero.commonlib.http.Result;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * All three calls hit the same index.php endpoint; the route "r" tells the server which operation
 * is meant.
 */
public interface ISearchService {


    /**
     * @param r request
     * @param searchword request
     * @request POST 搜索联想
     */
    @POST("index.php")
    Observable<Result<List<SearchWord>, Void>> getSearchThink(@Query("r") String r, @Query("searchword") String searchword);

    /**
     * @param r request
     * @param searchword request
     * @request POST 搜索框
     */
    @POST("index.php")
    Observable<Result<List<SearchResult>, Void>> search(@Query("r") String r, @Query("searchword") String searchword);

    /**
     * @param r request
     * @request GET 热门搜索
     */
    @GET("index.php")
    Observable<Result<SearchWord, Void>> getHotSearchWord(@Query("r") String r);


}
