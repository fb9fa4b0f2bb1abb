/*
 * Builds the form-encoded request bodies for the cart endpoints, with one static factory per
 * action; each factory creates a fresh FormBody from its arguments and keeps no state.
 */
package com.quatavex.bz.shopingCart.service;

import com.google.gson.JsonArray;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ShoppingCartRequestBody {

    public static RequestBody editCardList(String cartId,int mNum){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("cart_id", String.valueOf(cartId));
        builder.add("num", String.valueOf(mNum));
        return builder.build();
    }

    public static RequestBody deleteCardList(JsonArray  cartList){
        FormBody.Builder builder = new FormBody.Builder();
        // The JsonArray is sent as its JSON text, so ids 3 and 9 become the single field value
        // [3,9].
        builder.add("cart_id_list",cartList.toString());
        return builder.build();
    }

    public static RequestBody addCardList(int goodsId,String attr,int num){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("goods_id", String.valueOf(goodsId));
        builder.add("attr", attr);
        builder.add("num", String.valueOf(num));
        return builder.build();
    }

    /**
     * Both values are added exactly as given, so the caller must pass them already serialized in
     * the form the server expects.
     */
    public static RequestBody submitPreviewForOrder(String goodsInfo,String cartList){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("goods_info", goodsInfo);
        builder.add("cart_list", cartList);
        return builder.build();
    }
}
