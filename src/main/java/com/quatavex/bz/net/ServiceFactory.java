/*
 * Gives static access to the app's Retrofit service interfaces; each getter asks the NetManager
 * singleton for the matching interface through its default ApiServiceManager. Every getter
 * therefore needs NetManager.init to have run first. The private constructor keeps the class from
 * being instantiated.
 */
package com.quatavex.bz.net;

import com.quatavex.bz.account.service.IAccountService;
import com.quatavex.bz.goods.service.IGoodsService;
import com.quatavex.bz.home.request.IHomeService;
import com.quatavex.bz.master.IMasterService;
import com.quatavex.bz.mine.request.IMineService;
import com.quatavex.bz.order.service.IOrdertService;
import com.quatavex.bz.search.ISearchService;
import com.quatavex.bz.shopingCart.service.IShoppingCartService;

public class ServiceFactory {

    private ServiceFactory() {}

    /**
     * Each getter goes through NetManager.getInstance, so the first call anywhere also creates the
     * shared OkHttp client.
     */
    public static IAccountService getAccountService() {
        return NetManager.getInstance().getService(IAccountService.class);
    }

    public static IHomeService getHomeService() {
        return NetManager.getInstance().getService(IHomeService.class);
    }

    public static IGoodsService getGoodsService() {
        return NetManager.getInstance().getService(IGoodsService.class);
    }

    public static IMasterService getMasterService() {
        return NetManager.getInstance().getService(IMasterService.class);
    }

    public static IMineService getMineService() {
        return NetManager.getInstance().getService(IMineService.class);
    }

    public static IShoppingCartService getCartService() {
        return NetManager.getInstance().getService(IShoppingCartService.class);
    }

    public static IOrdertService getOrderService() {
        return NetManager.getInstance().getService(IOrdertService.class);
    }

    public static ISearchService getSearchService() {
        return NetManager.getInstance().getService(ISearchService.class);
    }

}
