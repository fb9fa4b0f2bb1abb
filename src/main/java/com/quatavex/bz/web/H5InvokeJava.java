/*
 * Maps page paths that web content links to onto native actions. shouldOverrideUrlLoading decides
 * from the path alone whether a link is a known route. invokeJava then dispatches on that same
 * path to open a home tab, the coupon list, goods detail, another web screen or a mini program, or
 * to share a recipe card. invokeJava relies on checks already made in shouldOverrideUrlLoading,
 * such as the path query parameter on the root route. buildShareData downloads and compresses a
 * thumbnail before sharing.
 */
package com.quatavex.bz.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.URLUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.goods.GoodsCouponListActivity;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.widget.LoadingDialog;
import com.quatavex.bz.widget.photopick.ImgCompressor;
import com.social.MiniProgramInfo;
import com.social.SocialShareProxy;
import com.social.SocialUtil;
import com.dramero.commonlib.utils.ExecutorHelper;
import com.dramero.commonlib.utils.ToastUtil;

import java.io.File;

public class H5InvokeJava {


    public static final String OPEN_WEB_VIEW = "/pages/web/web";
    public static final String OPEN_MIN_PROGRAM = "/";

    //分类
    public static final String CATEGORY_PAGE = "/pages/cat-item/cat-item";
    //分类二级
    public static final String CATEGORY_SECOND_PAGE = "/pages/list/list";

    public static final String GOODS_DETAIL = "/pages/goods/goods";

    public static final String COUPON_CENTOR = "/pages/coupon-list/coupon-list";

    public static final String SUPER_GROUP = "/pages/pt/index/index";

    public static final String SUPER_GROUP_DETAIL = "/pages/pt/details/details";
    //菜谱详情页
    public static final String SHARE_TO_RECIPE = "/menu/pages/menuDetail/menuDetail";
    //购物车
    public static final String CART_SHOP = "/pages/cart/cart";

    /**
     * Matches the path exactly and case-sensitively, ignoring host and query except on the root
     * route. For example, a link to /pages/goods/goods?id=5 is accepted, but /pages/goods/goods/
     * with a trailing slash is not.
     */
    public static boolean shouldOverrideUrlLoading(Uri uri) {
        String path = uri.getPath();
        // opaque URIs such as mailto: or tel: have no path
        if (path == null) {
            return false;
        }
        return //分类
                path.equals(CATEGORY_PAGE) ||
                        //分类二级
                        path.equals(CATEGORY_SECOND_PAGE) ||
                        //优惠券中心
                        path.equals(COUPON_CENTOR) ||
                        // 超级省群
                        path.equals(SUPER_GROUP)
                        //超级省群详情
                        || path.equals(SUPER_GROUP_DETAIL)
                        //打开小程序: the root path only with the mini program's path, so root pages load
                        || (path.equals(OPEN_MIN_PROGRAM) && uri.getQueryParameter("path") != null)
                        //打开webview
                        || path.equals(OPEN_WEB_VIEW)
                        //商品详情
                        || path.equals(GOODS_DETAIL)
                        //分享到菜谱 小程序
                        || path.equals(SHARE_TO_RECIPE)
                        //购物车
                        || path.equals(CART_SHOP);
    }

    /**
     * Expects a Uri already accepted by shouldOverrideUrlLoading, so a path is present and, on the
     * root route, the path query parameter is set.
     */
    public static void invokeJava(final Context context, Uri uri) {
        String path = uri.getPath();
        if (path.equals(CATEGORY_PAGE)) {
            // Both category routes open home tab 1, and the cart opens tab 3.
            HomeActivity.invokeWithClearTast(context, 1);
        } else if (path.equals(CATEGORY_SECOND_PAGE)) {
            HomeActivity.invokeWithClearTast(context, 1);
        } else if (path.equals(COUPON_CENTOR)) {
            GoodsCouponListActivity.invoke(context);
        } else if (path.equals(SUPER_GROUP)) {
            // 超级省群
            SocialShareProxy.newInstance(context).openMiniProgram(path);

        } else if (path.equals(SUPER_GROUP_DETAIL)) {
            //超级省群详情
            String gid = uri.getQueryParameter("gid");
            // Rebuilds the query from gid alone and drops any other parameters; a missing gid is
            // concatenated as the text null.
            String realPath = path + "?gid=" + gid;
            SocialShareProxy.newInstance(context).openMiniProgram(realPath);

        } else if (path.equals(OPEN_MIN_PROGRAM)) {
            SocialShareProxy.newInstance(context).openMiniProgram(uri.getQueryParameter("path"));
        } else if (path.equals(OPEN_WEB_VIEW)) {
            String webUrl = uri.getQueryParameter("url");
            // Opens only http or https targets, in a screen whose toolbar is hidden (bar true) and
            // whose title is empty.
            if (URLUtil.isNetworkUrl(webUrl)) {
                NormalWebActivity.invoke(context, webUrl, true, "");
            }
        } else if (path.equals(GOODS_DETAIL)) {
            String id = uri.getQueryParameter("id");
            // id must be a decimal integer, otherwise Integer.valueOf throws.
            GoodsDetailActivity.invoke(context, Integer.valueOf(id));
        } else if (path.equals(CART_SHOP)) {
            HomeActivity.invokeWithClearTast(context, 3);
        } else if (path.equals(SHARE_TO_RECIPE)) {
            String id = uri.getQueryParameter("id");
            String url = uri.getQueryParameter("url");
            String title = uri.getQueryParameter("title");
            String description = uri.getQueryParameter("description");
            MiniProgramInfo miniProgramInfo = new MiniProgramInfo();
            // The card path carries only the id, while url is the image address that
            // buildShareData downloads for the thumbnail.
            miniProgramInfo.path = path + "?id=" + id;
            miniProgramInfo.title = title;
            miniProgramInfo.description = description;
            miniProgramInfo.url = url;

            miniProgramInfo.webpageUrl = "http://api.shop.example/menu/index.html?token=" + AccountManager.getToken();
            buildShareData(miniProgramInfo, context);

        }
    }

    /**
     * Shows a loading dialog, then downloads miniProgramInfo.url to a file through Glide. It
     * compresses the file to 514 by 514 with a size limit of 1024 * 120 = 122880 bytes, stores the
     * bytes as thumbData and shares. On failure it shows a toast, uses the launcher icon as the
     * thumbnail and still shares. In both paths the dialog is dismissed before sharing.
     */
    public static void buildShareData(final MiniProgramInfo miniProgramInfo, final Context context) {
        final LoadingDialog mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.setText("正在处理图片,请稍等....");
        mLoadingDialog.show();
        Glide.with(context)
                .asFile()
                .load(miniProgramInfo.url)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        Log.i("buildShareData", "onResourceReady" + resource.getAbsolutePath());

                        ImgCompressor.CompressResult result = new ImgCompressor.Builder()
                                .setMaxFileSize(1024 * 120)
                                .setOutWidth(514)
                                .setOutHeight(514)
                                .setSrcImageUri(resource.getAbsolutePath())
                                .asResult(ImgCompressor.Builder.TYPE_BYTES)
                                .build()
                                .starCompress();
                        miniProgramInfo.thumbData = result.imgBytes;
                        mLoadingDialog.dismiss();
                        // Hands the share call to the UI thread.
                        ExecutorHelper.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                SocialShareProxy.newInstance(context).shareToWXMiniProgram(miniProgramInfo);
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Log.i("buildShareData", "onLoadFailed");
                        ToastUtil.showToast(context, "分享失败");
                        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                        // The launcher icon is the fallback, so the card always has a thumbnail.
                        miniProgramInfo.thumbData = SocialUtil.bmpToByteArray(bmp, true);
                        mLoadingDialog.dismiss();

                        SocialShareProxy.newInstance(context).shareToWXMiniProgram(miniProgramInfo);
                    }
                });
    }
}
