/*
 * Lets Dagger create PortfolioItemBinder objects with no dependencies. Every get() builds a fresh
 * one, and create() returns a single factory instance that the JVM creates lazily on first use of
 * its holder class.
 */
package com.garlafen.module.home.main.presentation.me.video;

import dagger.internal.Factory;

public final class PortfolioItemBinder_Factory implements Factory<PortfolioItemBinder> {
  @Override
  public PortfolioItemBinder get() {
    return newInstance();
  }

  public static PortfolioItemBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PortfolioItemBinder newInstance() {
    return new PortfolioItemBinder();
  }

  private static final class InstanceHolder {
    private static final PortfolioItemBinder_Factory INSTANCE = new PortfolioItemBinder_Factory();
  }
}
