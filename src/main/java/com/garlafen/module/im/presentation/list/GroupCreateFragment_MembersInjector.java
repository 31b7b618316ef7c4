/*
 * Fills the navigator and AppDataSource fields of a GroupCreateFragment from two providers kept
 * since construction. Each injectMembers call reads both providers once and hands the values to
 * static setters. Those setters assign the fields directly and can be called alone to replace one
 * dependency.
 */
package com.garlafen.module.im.presentation.list;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.im.IMNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupCreateFragment_MembersInjector implements MembersInjector<GroupCreateFragment> {
  private final Provider<IMNavigator> imNavigatorProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public GroupCreateFragment_MembersInjector(Provider<IMNavigator> imNavigatorProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.imNavigatorProvider = imNavigatorProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  public static MembersInjector<GroupCreateFragment> create(
      Provider<IMNavigator> imNavigatorProvider, Provider<AppDataSource> appDataSourceProvider) {
    return new GroupCreateFragment_MembersInjector(imNavigatorProvider, appDataSourceProvider);
  }

  @Override
  public void injectMembers(GroupCreateFragment instance) {
    // Navigator is assigned before the data source. Each get call happens per fragment, not once
    // per injector.
    injectImNavigator(instance, imNavigatorProvider.get());
    injectAppDataSource(instance, appDataSourceProvider.get());
  }

  public static void injectImNavigator(GroupCreateFragment instance, IMNavigator imNavigator) {
    instance.imNavigator = imNavigator;
  }

  /**
   * Assigns the data source field as given, with no null check.
   */
  public static void injectAppDataSource(GroupCreateFragment instance,
      AppDataSource appDataSource) {
    instance.appDataSource = appDataSource;
  }
}
