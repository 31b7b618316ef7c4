/*
 * Sets the MainNavigator and FansItemBinder<MutualUser> fields of an AddUserFragment. The injector
 * keeps one provider per field. injectMembers fetches a value from each provider in turn and
 * writes it through a static setter that assigns the field with no null check.
 */
package com.garlafen.module.home.main.presentation.me.list;

import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.data.fans.MutualUser;
import com.garlafen.module.home.main.presentation.multiplex.FansItemBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddUserFragment_MembersInjector implements MembersInjector<AddUserFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  /**
   * The type argument is part of the binding key, so this provider is separate from the
   * FansItemBinder<FansUser> provider used by FansListFragment's injector.
   */
  private final Provider<FansItemBinder<MutualUser>> fansItemBinderProvider;

  public AddUserFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<FansItemBinder<MutualUser>> fansItemBinderProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.fansItemBinderProvider = fansItemBinderProvider;
  }

  public static MembersInjector<AddUserFragment> create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<FansItemBinder<MutualUser>> fansItemBinderProvider) {
    return new AddUserFragment_MembersInjector(mainNavigatorProvider, fansItemBinderProvider);
  }

  /**
   * The navigator is set before the binder. If the binder's provider throws, the navigator field
   * is already assigned and the binder field keeps its old value.
   */
  @Override
  public void injectMembers(AddUserFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectFansItemBinder(instance, fansItemBinderProvider.get());
  }

  public static void injectMainNavigator(AddUserFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectFansItemBinder(AddUserFragment instance,
      FansItemBinder<MutualUser> fansItemBinder) {
    instance.fansItemBinder = fansItemBinder;
  }
}
