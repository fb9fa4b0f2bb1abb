/*
 * Groups the app's shared constants into nested interfaces: deep-link URI templates and their bare
 * paths, integer request codes and request ids, login and account type numbers, relative API
 * endpoint paths, absolute web page URLs and store ids. Many fields are compile-time literals, but
 * every field of REQUEST_CODE and REQUEST_ID takes its value from the single private counter
 * autoId, so those two sets share one number sequence. The %s markers in several templates are
 * String.format placeholders, filled in argument order.
 */
package com.quatavex.bz.common;

public class CommonConstants {
	/**
	 * Counter shared by REQUEST_CODE and REQUEST_ID; each field there reads its current value and
	 * then increments it, so no two of those fields get the same number in one run. The nested
	 * interfaces can read this private field because they are members of CommonConstants.
	 */
	private static int autoId = 0;

	public interface SCHEME {
		String HOST = "app.example";
		String SCHEME = "wp://";
		String SCHEME_PATH_GOODS_DETAIL = SCHEME + HOST
				+ "/goods/detail?period_id=%s&product_id=%s";
		String SCHEME_PATH_GOODS_CUSTOM = SCHEME + HOST
				+ "/goods/custom?type=%s&title=%s";
		String SCHEME_PATH_VIP = SCHEME + HOST + "/vip";
		String SCHEME_GOODS_HOME_COMMENT = SCHEME + HOST
				+ "/goods/home/comment";
		String SCHEME_USER_MAKE_MONEY = SCHEME + HOST + "/user/makemoney";
	}

	public interface PATH {
		String GOODS_DETAIL_PATH = "/goods/detail?period_id=%s&product_id=%s";
		String GOODS_CUSTOM_PATH = "/goods/custom?type=%s&title=%s";
		String VIP_PATH = "/vip";
		String GOODS_HOME_COMMENT_PATH = "/goods/home/comment";
		String USER_MAKE_MONEY_PATH = "/user/makemoney";
	}

	public interface SP_KEY {
		String SP_KEY_EVALUATE_RULE = "sp_key_evaluate_rule";
	}

	/**
	 * These fields are not compile-time constants, so they are set in textual order when this
	 * interface is first initialized. If it is initialized before REQUEST_ID, LOGIN is 0, REISTER
	 * is 1 and ADDRESS_SAVE is 20, and REQUEST_ID then starts at 21; if REQUEST_ID goes first,
	 * these numbers shift up by its field count. Compare codes only against these fields, and
	 * don't store the raw numbers or write them as literals.
	 */
	public interface REQUEST_CODE {
		int LOGIN = autoId++;
		int REISTER = autoId++;
		int FORGET = autoId++;
		int VIP = autoId++;
		int RECHARGE = autoId++;
		int RECHARGE_CENTER = autoId++;
		int COMMENT = autoId++;
		int MYALLDEAL = autoId++;
		int MYPROPERTYACTIVITY = autoId++;
		int MAKEMONEYACTIVITY = autoId++;
		int MYCOLLECTIONACTIVITY = autoId++;
		int MYCOMMENTACTIVITY = autoId++;
		int GETMONEYACTIVITY = autoId++;
		int SHOPZONEACTIVITY = autoId++;
		int ADDRESSACTIVITY = autoId++;
		int PAYORDERACTIVITY = autoId++;
		int LOGISTICSDETAIL = autoId++;
		int SEARCH_ADDRESS = autoId++;
		int CURRENT_COUPON_CODE = autoId++;
		int BIND_PHONE = autoId++;
		int ADDRESS_SAVE = autoId++;
	}

	/**
	 * Plain int literals like these, and those in ACCOUNT_TYPE and STORE_ID, are inlined into
	 * referring classes at compile time, so changing a value here requires recompiling those
	 * classes.
	 */
	public interface LOGIN_TYPE {
		int LOGIN_TYPE_WEXIN = 1;
		int LOGIN_TYPE_QQ = 2;
		int LOGIN_TYPE_SINA = 3;
		int LOGIN_TYPE_PHONE = 4;
		int LOGIN_TYPE_COMPONEY_PHONE = 5;
		int LOGIN_TYPE_COMPONEY_WX = 6;
	}

	public interface ACCOUNT_TYPE {
		int ACCOUNT_PERSON = 1;// 账号类型个人
		int ACCOUNT_COMPONEY = 2;// 账号类型企业
	}

	/**
	 * Uses the same autoId sequence as REQUEST_CODE, so within a run no id here equals a code
	 * there, even for matching names such as LOGIN, FORGET, BIND_PHONE or RECHARGE.
	 * GETBANNERANDFUCTIONZONE is 0 if this interface is initialized first, otherwise 21.
	 */
	public interface REQUEST_ID {
		// 首页数据
		int GETBANNERANDFUCTIONZONE = autoId++;
		int GETTIPS = autoId++;
		int GETRECOMMEDGOODS = autoId++;
		int GETPERIODGOODS = autoId++;
		int GETLATESTDEAL = autoId++;
		// 拍卖类型
		int GETPRODUCTTYPE = autoId++;
		// 拍卖列表
		int GETPRODUCTLIST = autoId++;
		// 商品详情
		int GETPRODUCTDETAIL = autoId++;
		// 取消浏览详情
		int CANCLEVISITDETAIL = autoId++;// 取消浏览
		// 竞拍详情
		int GETDEALRECORD = autoId++;
		// 商品详情评价
		int GETGOODSCOMMENTLIST = autoId++;
		// 竞拍记录
		int GETPASTDEALLIST = autoId++;
		// 首页评论列表
		int GETHOMEGOODSCOMMENTLIST = autoId++;
		// 评论详情
		int GETGOODSCOMMENTDETAIL = autoId++;
		// 商品下一期
		int GETGOODSNEXTPERIOD = autoId++;

		// 收藏商品
		int GETCOLLECTGOODS = autoId++;

		// 通宝店列表
		int GETSHOPLIST = autoId++;
		// 通宝店详情
		int GETSHOPDETAIL = autoId++;

		// 确认订单
		int CONFIRMORDER = autoId++;
		// 支付接口
		int PAY = autoId++;
		// 充值
		int RECHARGE = autoId++;

		// 用户中心数据
		int GETUSERCENTER = autoId++;
		// 我的资产
		int GETMYPROPERTY = autoId++;
		int GETPROPERTYINCOME = autoId++;
		int GETPROPERTYEXPEND = autoId++;
		/** 我的业绩 */
		int GETMYPERFORMANCE = autoId++;
		int GETMYPERFORMANCEINCOME = autoId++;
		int GETMYPERFORMANCEWITHDRAW = autoId++;
		int SETWITHDRAWACCOUNT = autoId++;
		int WITHDRAW = autoId++;

		// 我的所有订单
		int GETMYALLDEAL = autoId++;
		int GETORDERDETAIL = autoId++;
		int CANCLEORDER = autoId++;
		int CONFIRMGOODS = autoId++;
		int GETLOGISTICSDETAIL = autoId++;
		// 订单评价
		int GETEVALUATERULE = autoId++;
		int EVALUATESUBMIT = autoId++;

		// 赚钱===
		int GETMAKEMONEYINDEX = autoId++;
		int GETMAKEMONEYINVITELIST = autoId++;
		int GETMAKEMONEYINVITEDETAIL = autoId++;

		// 添加地址
		int SUBMITADDRESS = autoId++;
		// 我的评论
		int GETMYGOODSCOMMENTLIST = autoId++;
		// 获取默认地址
		int GETDEFAULTADDRESS = autoId++;
		// 出价数据
		int GETBIDAUTOINFO = autoId++;
		int POSTBIDING = autoId++;
		int POSTNEWESTBID = autoId++;
		int GETDEALRULE = autoId++;
		// 充值中心
		int GETRECHARGECENTER = autoId++;
		int GETHISTORYTREND = autoId++;

		int LOADCATEGORYLIST = autoId++;
		int LOADSUPERGROUPLIST = autoId++;
		int LOADCITYLIST = autoId++;
		int LOADGOODSDETAIL = autoId++;
		int LOADMS = autoId++;
		int LOADCARTLIST = autoId++;
		int ADDCARTLIST = autoId++;
		int DELETECARTLIST = autoId++;
		int EDITCARTLIST = autoId++;
		int SUBMITPREVIEW = autoId++;
		int LOADCABINETLIST = autoId++;
		int SUBMITORDER = autoId++;
		int PAYORDER = autoId++;
		int PAYDATA = autoId++;
		int SUBMITJS = autoId++;
		int DELIVERYTIME = autoId++;
		int CABINET_COMMON_USE_LIST = autoId++;

		int LOGIN = autoId++;
		int LOGINWX = autoId++;
		int REGISTER = autoId++;
		int FORGET = autoId++;
		int BIND_PHONE = autoId++;
		int SENDCODE = autoId++;
		int VAILDCODE = autoId++;
		// 优惠券
		int GETMYCOUPON = autoId++;

		int GETMYCOLLECTLIST = autoId++;
		int GETMYTRACELIST = autoId++;
		int ADDMYCOLLECTGOODS = autoId++;
		int REMOVEMYCOLLECTGOODS = autoId++;
		int ISMYCOLLECTGOODS = autoId++;

		int LOADCABINETSEARCHLIST = autoId++;
		int APPLIST = autoId++;
		int CONFIRMSEND = autoId++;
	}

	/**
	 * Endpoint paths have no leading slash, so joining them by plain concatenation needs a base
	 * address that ends in a slash.
	 */
	public interface REQUEST_PATH {
		/** 手机登录 */
		String LOGIN_BY_MOBILE = "api/passport/login-by-mobile";
		/** 微信登录 */
		String LOGIN_BY_WX = "api/wx/loginnew";
		/** 发送验证码 */
		String SEND_CODE = "api/passport/get-code";
		/** 注册 */
		String REGISTER = "api/passport/register";
		/** 忘记密码 */
		String FORGET_PASSWORD = "api/passport/forget-password";
		/** 验证码验证 */
		String VALID_CODE = "api/passport/check-valcode";
		/** 智能柜主页 */
		String HOME_CATEGORY_LIST = "api/default/cat-list";
		String HOME_SUPER_GROUP_LIST = "api/app/appxianshilist";
		String HOME_MIAO_SHA_LIST = "api/miaosha/list";
		String HOME_ADDRESS_LIST = "api/default/district-v2";
		String MS = "api/app/appmiaoshalist";
		/** 商品列表 */
		String GOODS_LIST = "api/default/goods-list";
		/** 商品详情 */
		String GOODS_DETAIL = "api/default/goods";
		/** 购物车列表 */
		String CART_LIST = "api/cart/list";
		/** 添加购物车 */
		String ADD_CART_LIST = "api/cart/add-cart";
		/** 删除购物车 */
		String DELETE_CART_LIST = "api/cart/delete";
		/** 修改购物车数量 */
		String EDIT_CART_LIST = "api/cart/cart-edit";
		/** 去购买 */
		String SUBMITPREVIEW = "api/order/submit-preview";
		/** 附近柜机 */
		String LOADCABINETLIST = "api/cabinet/list";
		/**提交配送时间 */
		String DELIVERYTIME = "api/delivery-time/list";
		/** 订单手机绑定 */
		String BIND_PHONE = "api/usernew/user-newappbinding";
		String LOAD_COMMON_CABINETLIST = "api/cabinet/common-use-list";
		String SUBMITORDER = "api/order/submit";
		/** 取消订单 */
		String CANCLE0RDER = "api/order/revoke";
		/**
		 * Same endpoint string as DELETE_CART_LIST.
		 */
		String MINUS_CART_LIST = "api/cart/delete";
		/** 支付 */
		String PAYORDER = "api/order/pay-data";
		/** 订单列表 */
		String GETMYORDERS = "api/order/applist";
		/** 订单详情 */
		String GETORDERDETAIL = "api/order/detail";

		/**添加收藏*/
		String ADDMYCOLLECTGOODS = "api/user/favorite-add";
		/**移除收藏*/
		String REMOVEMYCOLLECTGOODS = "api/user/favorite-remove";
		/**查看该商品是否已收藏*/
		String ISMYCOLLECTGOODS = "api/user/favorite-check";
		/**我的收藏列表*/
		String GETMYCOLLECTLIST = "api/user/favorite-list";
		/**我的优惠券*/
		String GETMYCOUPON = "api/coupon/index";
		/**我的足迹*/
		String GETMYTRACELIST = "api/user/goods-trace";
		
	}

	/**
	 * Absolute page addresses. MY_POINTS ends in token= so a token is appended directly, while
	 * SALE takes the token through its %s placeholder.
	 */
	public interface URL {
		String HOME_H5 = "http://api.shop.example/index2/index.html";
		/* 菜谱 */
		String RECIPE_URL = "http://api.shop.example/menu/index.html";
		/* 积分 */
		String MY_POINTS = "https://api.shop.example/integral/index.html?token=";
		/* 售后列表 */
		String SALE = "https://api.shop.example/order/order-refund-list.html?token=%s";
		/** 售后 */
		String SALE_AFTER = "http://api.shop.example/order/order-refund.html";
		/** 评论 */
		String COMMENT = "http://api.shop.example/order-comment/order-comment.html";
		/** 协议规则 */
		String AGREEMENT= "http://api.shop.example/article1/article.html";
		
		/**
		 * Unlike the page URLs above, this path goes through the api/ route used by the
		 * REQUEST_PATH endpoints.
		 */
		String USER_AGREEMENT = "http://api.shop.example/api/user/user-agreement";
	}

	public interface STORE_ID {
		int STORE_ID_PERSON = 126;
		int STORE_ID_PERSION = 130;
	}

}
