package com.quatavex.bz.common;

/**
 * Keys that stored values are read and written under. Renaming a key leaves values saved under the
 * old name unread.
 */
public class SpConstants {
	/**
	 * 记录存储city的sp key
	 */
	public static String CITY = "city";
	/**
	 * 用于存储账号, 账号可能是用户名 或 手机号
	 */
	public static String ACCOUNT = "account";
	/**
	 * 用于存储账号类型:个人或企业账号
	 */
	public static String ACCOUNT_TYPE = "account_type";
	/**
	 * 用于存储企业账号类型:审核状态
	 */
	public static String ACCOUNT_EXAMINE = "account_examine";
	/**
	 * 是否显示5元方案
	 */
	public static String IS_SHOW_5_YUAN = "is_show_5_yuan";
	
	/**
	 * 是否显示介绍
	 */
	public static String IS_SHOW_INTRO = "is_show_intro";
}
