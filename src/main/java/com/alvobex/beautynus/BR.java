/*
 * Fixes integer property ids 0 and 1, which InnerBrLookup maps back to names.
 */
package com.alvobex.beautynus;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
