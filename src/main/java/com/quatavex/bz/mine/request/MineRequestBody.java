/*
 * Builds a form-encoded request body whose only field is goods_id, for the IMineService calls that
 * take a RequestBody.
 */
package com.quatavex.bz.mine.request;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 网络请求体
 */

public class MineRequestBody {
    public static RequestBody addCollectRequestBody(String goodsId){
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("goods_id",goodsId);

        return bodyBuilder.build();
    }
}
