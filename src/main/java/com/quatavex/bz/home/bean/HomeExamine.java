/*
 * Wraps a user-info object whose single field is the int is_examine.
 */
package com.quatavex.bz.home.bean;

public class HomeExamine {

  public UserInfoBean user_info;

  public static class UserInfoBean {

    public int is_examine;

  }
}
