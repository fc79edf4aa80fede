/*
 * Dagger factory for the adapter: the adapter has no dependencies, so one shared factory instance
 * is enough, yet each get call builds a new adapter.
 */
package com.miderex.pictar.filters;

import dagger.internal.Factory;

public final class FilterListAdapter_Factory implements Factory<FilterListAdapter> {
  private static final FilterListAdapter_Factory INSTANCE = new FilterListAdapter_Factory();

  @Override
  public FilterListAdapter get() {
    return new FilterListAdapter();
  }

  public static FilterListAdapter_Factory create() {
    return INSTANCE;
  }
}
