/*
 * Sets WebEditFragment's appDataSource field. injectMembers takes a value from the provider each
 * time it runs and passes it to the static setter. That setter can also be called on its own with
 * a value already in hand.
 */
package com.android.common.web;

import com.app.base.data.app.AppDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebEditFragment_MembersInjector implements MembersInjector<WebEditFragment> {
  private final Provider<AppDataSource> appDataSourceProvider;

  public WebEditFragment_MembersInjector(Provider<AppDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  public static MembersInjector<WebEditFragment> create(
      Provider<AppDataSource> appDataSourceProvider) {
    return new WebEditFragment_MembersInjector(appDataSourceProvider);
  }

  @Override
  public void injectMembers(WebEditFragment instance) {
    injectAppDataSource(instance, appDataSourceProvider.get());
  }

  public static void injectAppDataSource(WebEditFragment instance, AppDataSource appDataSource) {
    // The field is assigned directly, so it must stay visible to this package.
    instance.appDataSource = appDataSource;
  }
}
