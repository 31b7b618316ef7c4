/*
 * Assigns a LoginFragment's accountNavigator and errorHandler fields. injectMembers draws one
 * value from each provider per call and delegates to the static setters. Those setters write the
 * fields directly and can be used alone when the values are known. This requires the fields to be
 * visible to this package.
 */
package com.garlafen.module.account.login;

import com.app.base.app.ErrorHandler;
import com.garlafen.module.account.AccountNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AccountNavigator> accountNavigatorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public LoginFragment_MembersInjector(Provider<AccountNavigator> accountNavigatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new LoginFragment_MembersInjector(accountNavigatorProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The providers are asked on every injection, navigator first. Nothing is held between calls.
    injectAccountNavigator(instance, accountNavigatorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectAccountNavigator(LoginFragment instance,
      AccountNavigator accountNavigator) {
    instance.accountNavigator = accountNavigator;
  }

  public static void injectErrorHandler(LoginFragment instance, ErrorHandler errorHandler) {
    // No null check is made before the assignment.
    instance.errorHandler = errorHandler;
  }
}
