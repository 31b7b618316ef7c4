/*
 * Injects the storageManager, boxNavigator and boxEventCenter fields of a MemberFragment. Three
 * providers are passed in at construction and kept. injectMembers asks each for one value and
 * hands it to the matching static setter, which writes the field directly. A caller holding one
 * dependency can call a setter alone instead of running the whole injector.
 */
package com.garlafen.module.box.presentation.box;

import com.app.base.data.app.StorageManager;
import com.garlafen.module.box.BoxNavigator;
import com.garlafen.module.box.common.BoxEventCenter;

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
public final class MemberFragment_MembersInjector implements MembersInjector<MemberFragment> {
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<BoxNavigator> boxNavigatorProvider;

  private final Provider<BoxEventCenter> boxEventCenterProvider;

  // Keeps the providers unresolved; no get() happens until injectMembers.
  public MemberFragment_MembersInjector(Provider<StorageManager> storageManagerProvider,
      Provider<BoxNavigator> boxNavigatorProvider,
      Provider<BoxEventCenter> boxEventCenterProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.boxNavigatorProvider = boxNavigatorProvider;
    this.boxEventCenterProvider = boxEventCenterProvider;
  }

  public static MembersInjector<MemberFragment> create(
      Provider<StorageManager> storageManagerProvider,
      Provider<BoxNavigator> boxNavigatorProvider, Provider<BoxEventCenter> boxEventCenterProvider) {
    return new MemberFragment_MembersInjector(storageManagerProvider, boxNavigatorProvider, boxEventCenterProvider);
  }

  @Override
  public void injectMembers(MemberFragment instance) {
    // Fields are set in the order storage manager, navigator, event center. If a provider throws,
    // the earlier fields keep their new values and the later ones stay as they were.
    injectStorageManager(instance, storageManagerProvider.get());
    injectBoxNavigator(instance, boxNavigatorProvider.get());
    injectBoxEventCenter(instance, boxEventCenterProvider.get());
  }

  public static void injectStorageManager(MemberFragment instance, StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  public static void injectBoxNavigator(MemberFragment instance, BoxNavigator boxNavigator) {
    instance.boxNavigator = boxNavigator;
  }

  // A plain field write with no check, so passing null leaves the fragment without an event
  // center.
  public static void injectBoxEventCenter(MemberFragment instance,
      BoxEventCenter boxEventCenter) {
    instance.boxEventCenter = boxEventCenter;
  }
}
