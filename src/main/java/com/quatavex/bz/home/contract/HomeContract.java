/*
 * Declares the operations the home presenter offers: banners and function zones, product types,
 * app lists, comments, product lists, deals, period goods, goods detail, tips, flash-sale and
 * super-group lists, cities, categories and recommended goods. Every method returns void, so
 * results reach callers some other way than return values.
 */
package com.quatavex.bz.home.contract;

import com.quatavex.bz.base.interf.IPresenter;

import okhttp3.RequestBody;

public interface HomeContract {
    interface HomePresenter extends IPresenter {
        void getBannerAndFuctionZone();

        void getProductType();

        void getAppList();

        void getHomeGoodsCommentList(int id, int pageNumber);

        void getMyGoodsCommentList(int id, int pageNumber);

        /**
         * Takes the filter as an already-built okhttp RequestBody, not a GoodsFormBody, so the
         * caller must encode the form first.
         */
        void getProductList(String goodsId, RequestBody goodsFormBody, int page, int productType);

        void getLatestDeal(int page, int type);

        void getPeriodGoods(int page,int limit,int productCode);

        void loadGoodsDetail(String id, int type);

        void getTips();

        void loadMiaoShaList();

        void loadCityList(String parent);

        void loadCategoryList(String goodsId);

        void getRecommedGoods(int page);

        void loadSuperGroupList(String beginTime, int page, int limit);

    }
}
