/*
 * Fills an AccountForgotPwdStep1Fragment's accountNavigator and errorHandler fields from two
 * providers. injectMembers pulls one value from each provider and passes it to the matching static
 * setter. The setters can also be called directly with values already in hand. They write the
 * fields directly, so those fields must be visible within this package.
 */
package com.garlafen.module.account.login;

import com.app.base.app.ErrorHandler;
import com.garlafen.module.account.AccountNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountForgotPwdStep1Fragment_MembersInjector implements MembersInjector<AccountForgotPwdStep1Fragment> {
  private final Provider<AccountNavigator> accountNavigatorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AccountForgotPwdStep1Fragment_MembersInjector(
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<AccountForgotPwdStep1Fragment> create(
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new AccountForgotPwdStep1Fragment_MembersInjector(accountNavigatorProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(AccountForgotPwdStep1Fragment instance) {
    // The navigator is assigned before the error handler. Each injection asks the providers again,
    // so whether fragments share instances depends on how those providers are scoped.
    injectAccountNavigator(instance, accountNavigatorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectAccountNavigator(AccountForgotPwdStep1Fragment instance,
      AccountNavigator accountNavigator) {
    // No null check is made, so a null navigator is stored as given.
    instance.accountNavigator = accountNavigator;
  }

  public static void injectErrorHandler(AccountForgotPwdStep1Fragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
