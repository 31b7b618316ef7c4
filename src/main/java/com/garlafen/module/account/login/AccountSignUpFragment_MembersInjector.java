/*
 * Injects an AccountSignUpFragment's accountNavigator and errorHandler fields. injectMembers gets
 * a fresh value from each provider and passes it to the matching static setter. The setters also
 * work independently for callers holding the dependencies already. Direct field assignment
 * requires those fields to be non-private.
 */
package com.garlafen.module.account.login;

import com.app.base.app.ErrorHandler;
import com.garlafen.module.account.AccountNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSignUpFragment_MembersInjector implements MembersInjector<AccountSignUpFragment> {
  private final Provider<AccountNavigator> accountNavigatorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AccountSignUpFragment_MembersInjector(
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<AccountSignUpFragment> create(
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new AccountSignUpFragment_MembersInjector(accountNavigatorProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(AccountSignUpFragment instance) {
    // Each injection requests both values anew, navigator before error handler. Sharing depends on
    // the providers' scope.
    injectAccountNavigator(instance, accountNavigatorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectAccountNavigator(AccountSignUpFragment instance,
      AccountNavigator accountNavigator) {
    instance.accountNavigator = accountNavigator;
  }

  public static void injectErrorHandler(AccountSignUpFragment instance, ErrorHandler errorHandler) {
    // The error handler is written as given, without a null check.
    instance.errorHandler = errorHandler;
  }
}
