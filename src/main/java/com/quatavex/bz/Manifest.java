/*
 * Holds one permission-name string as a constant in a nested class.
 */
package com.quatavex.bz;

public final class Manifest {
  public static final class permission {
    public static final String bz = "getui.permission.GetuiService.com.mtree.bz";
  }
}
