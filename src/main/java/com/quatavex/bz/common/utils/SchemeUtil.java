/*
 * Central launcher for the app's screens: each helper builds an Intent, either naming an activity
 * class with its extras or wrapping a scheme URI from CommonConstants in an ACTION_VIEW intent,
 * and starts it. Overloads taking an Activity or Fragment use startActivityForResult with a code
 * from CommonConstants.REQUEST_CODE, so the result returns to that caller's onActivityResult;
 * Context overloads start the screen with no result. Some helpers return quietly on null input,
 * while others expect non-null arguments.
 */
package com.quatavex.bz.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.GoodsDealedChartAcvitiy;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.mine.CommentActivity;
import com.quatavex.bz.mine.GetMoneyActivity;
import com.quatavex.bz.mine.LogisticsDetailActivity;
import com.quatavex.bz.mine.MyCollectionActivity;
import com.quatavex.bz.mine.MyCommentActivity;
import com.quatavex.bz.mine.MyOrdersActivity;
import com.quatavex.bz.mine.MyPropertyActivity;
import com.quatavex.bz.mine.PayOrderActivity;
import com.quatavex.bz.mine.ShopDetailActivity;
import com.quatavex.bz.mine.ShopZoneActivity;
import com.quatavex.bz.mine.bean.ShopBean;
import com.quatavex.bz.setting.SettingAcivity;
import com.quatavex.bz.web.NormalWebActivity;

public class SchemeUtil {
    private SchemeUtil() {
    }

    /**
     * 跳转到home页面的指定tab
     */
    public static void invokeHome(Context context, int page) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Extra keys are plain strings, so the receiving activity must read exactly the same
        // names.
        intent.putExtra("page_index", page);
        context.startActivity(intent);
    }

    /**
     * 跳转到home页面的指定tab，并携带url和标题
     */
    public static void invokeHome(Context context, int page, String url, String title) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("page_index", page);
        intent.putExtra("intent_url", url);
        intent.putExtra("intent_title", title);
        context.startActivity(intent);
    }

    /**
     * 根据scheme，跳转到相应的落地页面
     */
    public static void invokeByScheme(Context context, String path, String title) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Any path beginning with "http", which includes "https", opens in the in-app web page;
        // everything else is parsed as a URI and handed to whatever activity handles it.
        if (path.startsWith("http") || path.startsWith("https")) {
            NormalWebActivity.invoke(context, path, false, title);
        } else {
            Uri uri = Uri.parse(path);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With no activity able to handle the URI, startActivity throws
            // ActivityNotFoundException, which is not caught here.
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到充值中心
     */
    public static void invokeVip(Activity activity) {
        if (activity == null) {
            return;
        }
        Uri uri = Uri.parse(CommonConstants.SCHEME.SCHEME_PATH_VIP);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The VIP request code lets the calling activity recognise this result in
        // onActivityResult.
        activity.startActivityForResult(intent, CommonConstants.REQUEST_CODE.VIP);
    }

    /**
     * 充值入口
     */
    public static void invokeVip(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        final Uri uri = Uri.parse(CommonConstants.SCHEME.SCHEME_PATH_VIP);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Started from the fragment, so the result arrives in the fragment's own onActivityResult
        // rather than only the host activity's.
        fragment.startActivityForResult(intent, CommonConstants.REQUEST_CODE.VIP);
    }

    /**
     * 商品首页评论
     */
    public static void invokeGoodsComment(Context context) {
        if (context == null) {
            return;
        }
        final Uri uri = Uri.parse(CommonConstants.SCHEME.SCHEME_GOODS_HOME_COMMENT);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 商品首页自定义
     * @param period: 期号
     * @param productId: 商品id
     */
    public static void invokeGoodsCustom(Context context, String period, String productId) {
        if (context == null) {
            return;
        }
        // Arguments go to String.format with productId first and period second, the reverse of the
        // parameter order, so they fill the template's placeholders in that order.
        String scheme = String.format(CommonConstants.SCHEME.SCHEME_PATH_GOODS_CUSTOM,
                productId, period);
        final Uri uri = Uri.parse(scheme);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public static void invokeGoodsDetail(Context context, GoodsInfoBean item) {
        if (item == null || context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Both ids are passed as strings via String.valueOf, whatever their field type, under the
        // keys "product_id" and "id".
        bundle.putString("product_id", String.valueOf(item.product_id));
        bundle.putString("id", String.valueOf(item.id));
        GoodsDetailActivity.invoke(context, bundle);

    }

    public static void invokeLoginActivity(Context context) {
        // Unlike the scheme helpers, this and most direct launches below have no null guard, so
        // the caller must pass a non-null context.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * productId goes in as an int extra while the period and order number go in as strings, under
     * the key constants PayOrderActivity defines.
     */
    public static void invokePayOrder(Context context, int productId, String periodId, String sn) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra(PayOrderActivity.INTENT_PRODUCT_ID, productId);
        intent.putExtra(PayOrderActivity.INTENT_PEROID_ID, periodId);
        intent.putExtra(PayOrderActivity.INTENT_SN, sn);

        context.startActivity(intent);
    }

    public static void invokeLogisticsDetail(Fragment fragment, String sn) {
        // fragment.getContext() is null while the fragment is detached, so call this only from an
        // attached fragment.
        Intent intent = new Intent(fragment.getContext(), LogisticsDetailActivity.class);
        // The order number travels under PayOrderActivity's INTENT_SN key, the same key used for
        // the comment screen below.
        intent.putExtra(PayOrderActivity.INTENT_SN, sn);
        fragment.startActivityForResult(intent, CommonConstants.REQUEST_CODE.LOGISTICSDETAIL);
    }

    public static void invokeComment(Activity activty, String sn) {
        Intent intent = new Intent(activty, CommentActivity.class);
        intent.putExtra(PayOrderActivity.INTENT_SN, sn);
        activty.startActivityForResult(intent, CommonConstants.REQUEST_CODE.COMMENT);
    }

    public static void invokeComment(Fragment fragment, String sn) {
        Intent intent = new Intent(fragment.getContext(), CommentActivity.class);
        intent.putExtra(PayOrderActivity.INTENT_SN, sn);
        fragment.startActivityForResult(intent, CommonConstants.REQUEST_CODE.COMMENT);
    }

    public static void invokeMyAllDeal(Activity activity, int page) {
        Intent intent = new Intent(activity, MyOrdersActivity.class);
        // The page index key here is "view_page_index", not the "page_index" used for the home
        // screen.
        intent.putExtra("view_page_index", page);

        activity.startActivityForResult(intent, CommonConstants.REQUEST_CODE.MYALLDEAL);
    }

    public static void invokeMyAllDeal(Fragment fragment, int page) {
        Intent intent = new Intent(fragment.getContext(), MyOrdersActivity.class);
        intent.putExtra("view_page_index", page);

        // Both MyOrders overloads share the MYALLDEAL request code; only the receiver of the
        // result differs.
        fragment.startActivityForResult(intent, CommonConstants.REQUEST_CODE.MYALLDEAL);
    }

    public static void invokeMyProperty(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), MyPropertyActivity.class),
                CommonConstants.REQUEST_CODE.MYPROPERTYACTIVITY);
    }

    public static void invokeMyProperty(Activity activity) {
        activity.startActivityForResult(new Intent(activity, MyPropertyActivity.class),
                CommonConstants.REQUEST_CODE.MYPROPERTYACTIVITY);
    }

    /**
     * 前往赚钱
     */
    public static void invokeMakeMoney(Fragment fragment) {
        // Three overloads open the same scheme; only the Fragment and Activity ones ask for a
        // result with MAKEMONEYACTIVITY.
        if (fragment == null) {
            return;
        }
        final Uri uri = Uri.parse(CommonConstants.SCHEME.SCHEME_USER_MAKE_MONEY);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        fragment.startActivityForResult(intent, CommonConstants.REQUEST_CODE.MAKEMONEYACTIVITY);
    }

    /**
     * 前往赚钱
     */
    public static void invokeMakeMoney(Activity activity) {
        if (activity == null) {
            return;
        }
        final Uri uri = Uri.parse(CommonConstants.SCHEME.SCHEME_USER_MAKE_MONEY);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivityForResult(intent, CommonConstants.REQUEST_CODE.MAKEMONEYACTIVITY);
    }

    /**
     * 前往赚钱
     */
    public static void invokeMakeMoney(Context context) {
        if (context == null) {
            return;
        }
        final Uri uri = Uri.parse(CommonConstants.SCHEME.SCHEME_USER_MAKE_MONEY);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Started from a plain Context, so no result comes back to the caller.
        context.startActivity(intent);
    }

    /**
     * 提取优惠金
     */
    public static void invokeGetMoney(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), GetMoneyActivity.class),
                CommonConstants.REQUEST_CODE.GETMONEYACTIVITY);
    }

    public static void invokeMyCollect(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(),
                        MyCollectionActivity.class),
                CommonConstants.REQUEST_CODE.MYCOLLECTIONACTIVITY);
    }

    public static void invokeMyComment(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), MyCommentActivity.class),
                CommonConstants.REQUEST_CODE.MYCOMMENTACTIVITY);
    }

    public static void invokeShopZone(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ShopZoneActivity.class),
                CommonConstants.REQUEST_CODE.SHOPZONEACTIVITY);
    }
    public static void invokeShopZone(Context context) {
        // Same screen as the Fragment overload above, but started without a request code, so no
        // result is delivered.
        context.startActivity(new Intent(context, ShopZoneActivity.class));
    }

    public static void invokeShopDetail(Context context, ShopBean bean) {
        // Only the bean's product_id is passed on, and bean must not be null.
        ShopDetailActivity.invoke(context, bean.product_id);
    }

    public static void invokePayOrder(Context context, GoodsInfoBean bean) {
        // The whole bean is handed to PayOrderActivity.invoke, which builds the intent itself.
        PayOrderActivity.invoke(context, bean);
    }

    public static void invokeSetting(Context context) {
        context.startActivity(new Intent(context, SettingAcivity.class));
    }

    /**
     * 打开历史走势
     *
     * @param productId 商品productId
     */
    public static void invokeGoodsChart(Context context, String productId) {
        Intent intent = new Intent(context, GoodsDealedChartAcvitiy.class);
        // The product id is sent as a string under "intent_product_id".
        intent.putExtra("intent_product_id", productId);
        context.startActivity(intent);
    }

}
