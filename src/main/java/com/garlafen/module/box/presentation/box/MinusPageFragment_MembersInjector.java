/*
 * Supplies a MinusPageFragment with its navigator and four item binders: more, personal album,
 * group album and app. The constructor stores one provider per field. injectMembers draws a value
 * from each provider and passes it to a static setter that assigns the matching field. Each setter
 * also works on its own for a caller that already holds the object.
 */
package com.garlafen.module.box.presentation.box;

import com.garlafen.module.box.BoxNavigator;
import com.garlafen.module.box.adapter.MinusAppItemBinder;
import com.garlafen.module.box.adapter.MinusGroupAlbumItemBinder;
import com.garlafen.module.box.adapter.MinusMoreItemBinder;
import com.garlafen.module.box.adapter.MinusPersonalAlbumItemBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "SpellCheckingInspection",
    "PrimitiveArrayArgumentToVarargsMethod",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MinusPageFragment_MembersInjector implements MembersInjector<MinusPageFragment> {
  // Read once per injectMembers call; whether fragments share the navigator depends on how its
  // binding is scoped.
  private final Provider<BoxNavigator> boxNavigatorProvider;

  private final Provider<MinusMoreItemBinder> moreItemBinderProvider;

  private final Provider<MinusPersonalAlbumItemBinder> personalAlbumItemBinderProvider;

  private final Provider<MinusGroupAlbumItemBinder> groupAlbumItemBinderProvider;

  private final Provider<MinusAppItemBinder> appItemBinderProvider;

  // The providers are only stored; no binder or navigator is built until injectMembers calls
  // get().
  public MinusPageFragment_MembersInjector(Provider<BoxNavigator> boxNavigatorProvider,
      Provider<MinusMoreItemBinder> moreItemBinderProvider,
      Provider<MinusPersonalAlbumItemBinder> personalAlbumItemBinderProvider,
      Provider<MinusGroupAlbumItemBinder> groupAlbumItemBinderProvider,
      Provider<MinusAppItemBinder> appItemBinderProvider) {
    this.boxNavigatorProvider = boxNavigatorProvider;
    this.moreItemBinderProvider = moreItemBinderProvider;
    this.personalAlbumItemBinderProvider = personalAlbumItemBinderProvider;
    this.groupAlbumItemBinderProvider = groupAlbumItemBinderProvider;
    this.appItemBinderProvider = appItemBinderProvider;
  }

  // The five providers must be passed in the same order the constructor takes them. All five have
  // distinct types, so a swap fails to compile rather than mixing up binders.
  public static MembersInjector<MinusPageFragment> create(
      Provider<BoxNavigator> boxNavigatorProvider,
      Provider<MinusMoreItemBinder> moreItemBinderProvider,
      Provider<MinusPersonalAlbumItemBinder> personalAlbumItemBinderProvider,
      Provider<MinusGroupAlbumItemBinder> groupAlbumItemBinderProvider,
      Provider<MinusAppItemBinder> appItemBinderProvider) {
    return new MinusPageFragment_MembersInjector(boxNavigatorProvider, moreItemBinderProvider, personalAlbumItemBinderProvider, groupAlbumItemBinderProvider, appItemBinderProvider);
  }

  @Override
  public void injectMembers(MinusPageFragment instance) {
    // The five assignments run in this order. An exception from any provider stops the rest, so
    // the fragment can end up with the navigator set but some binders still unassigned.
    injectBoxNavigator(instance, boxNavigatorProvider.get());
    injectMoreItemBinder(instance, moreItemBinderProvider.get());
    injectPersonalAlbumItemBinder(instance, personalAlbumItemBinderProvider.get());
    injectGroupAlbumItemBinder(instance, groupAlbumItemBinderProvider.get());
    injectAppItemBinder(instance, appItemBinderProvider.get());
  }

  public static void injectBoxNavigator(MinusPageFragment instance, BoxNavigator boxNavigator) {
    instance.boxNavigator = boxNavigator;
  }

  // Each setter writes its field with no null check, so a null argument leaves that binder unset
  // on the fragment.
  public static void injectMoreItemBinder(MinusPageFragment instance,
      MinusMoreItemBinder moreItemBinder) {
    instance.moreItemBinder = moreItemBinder;
  }

  public static void injectPersonalAlbumItemBinder(MinusPageFragment instance,
      MinusPersonalAlbumItemBinder personalAlbumItemBinder) {
    instance.personalAlbumItemBinder = personalAlbumItemBinder;
  }

  public static void injectGroupAlbumItemBinder(MinusPageFragment instance,
      MinusGroupAlbumItemBinder groupAlbumItemBinder) {
    instance.groupAlbumItemBinder = groupAlbumItemBinder;
  }

  public static void injectAppItemBinder(MinusPageFragment instance,
      MinusAppItemBinder appItemBinder) {
    instance.appItemBinder = appItemBinder;
  }
}
