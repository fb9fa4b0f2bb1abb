/*
 * Describes one home display module tile with id, title, image, URL and client URL.
 */
package com.quatavex.bz.home.bean;

import com.quatavex.bz.base.BaseBean;

public class HomeDisplayModule extends BaseBean {

  public int id;
  public String title;
  public String img;
  public String url;
  public String client_url;
}
