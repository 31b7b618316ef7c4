/*
 * Injects an AppDataSource into an existing AccountActivity. injectMembers() takes a value from
 * the provider and hands it to injectAppDataSource(), which assigns the activity's field.
 */
package com.garlafen.module.account;

import com.app.base.data.app.AppDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AppDataSource> appDataSourceProvider;

  public AccountActivity_MembersInjector(Provider<AppDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<AppDataSource> appDataSourceProvider) {
    return new AccountActivity_MembersInjector(appDataSourceProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    injectAppDataSource(instance, appDataSourceProvider.get());
  }

  public static void injectAppDataSource(AccountActivity instance, AppDataSource appDataSource) {
    // This is a plain field write, so the field cannot be private, and any earlier value is
    // replaced.
    instance.appDataSource = appDataSource;
  }
}
