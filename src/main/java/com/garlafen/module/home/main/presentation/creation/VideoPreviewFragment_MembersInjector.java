/*
 * Fills the mainNavigator field of a VideoPreviewFragment: injectMembers fetches a MainNavigator
 * from the provider stored at construction and passes it to the public static setter, which can
 * also be called alone.
 */
package com.garlafen.module.home.main.presentation.creation;

import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoPreviewFragment_MembersInjector implements MembersInjector<VideoPreviewFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  public VideoPreviewFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<VideoPreviewFragment> create(
      Provider<MainNavigator> mainNavigatorProvider) {
    return new VideoPreviewFragment_MembersInjector(mainNavigatorProvider);
  }

  @Override
  public void injectMembers(VideoPreviewFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  public static void injectMainNavigator(VideoPreviewFragment instance,
      MainNavigator mainNavigator) {
    // A direct field write with no null check, so the field must be visible from this package and
    // a null value is stored as is.
    instance.mainNavigator = mainNavigator;
  }
}
