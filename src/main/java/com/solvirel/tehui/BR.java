/*
 * Declares the integer ids of the bindable variables `_all` and `item`.
 */
package com.solvirel.tehui;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
