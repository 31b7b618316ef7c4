/*
 * Fills an EditFragment's six dependency fields: an event center, an input window, two portfolio
 * windows, a folder popup and a router. The constructor or create() keeps one Provider per field.
 * injectMembers() then calls get() on each in a fixed order and passes the result to the matching
 * static inject method, which writes the field directly. Because every provider is asked during
 * injectMembers(), all six fields are set once it returns without an exception.
 */
package com.garlafen.fanstown.module.video.presentation.edit;

import com.app.base.router.AppRouter;
import com.app.base.window.CreateFolderPopup;
import com.app.base.window.InputWindow;
import com.garlafen.fanstown.module.video.common.VideoEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFragment_MembersInjector implements MembersInjector<EditFragment> {
  private final Provider<VideoEventCenter> videoEventCenterProvider;

  private final Provider<InputWindow> createWindowProvider;

  private final Provider<EmptyPortfolioWindow> emptyWindowProvider;

  private final Provider<CreateFolderPopup> createPopupProvider;

  private final Provider<PortfolioListWindow> portfolioWindowProvider;

  private final Provider<AppRouter> routerProvider;

  /**
   * All six provider types differ, so passing them in the wrong order fails to compile rather than
   * crossing fields.
   */
  public EditFragment_MembersInjector(Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<InputWindow> createWindowProvider,
      Provider<EmptyPortfolioWindow> emptyWindowProvider,
      Provider<CreateFolderPopup> createPopupProvider,
      Provider<PortfolioListWindow> portfolioWindowProvider,
      Provider<AppRouter> routerProvider) {
    this.videoEventCenterProvider = videoEventCenterProvider;
    this.createWindowProvider = createWindowProvider;
    this.emptyWindowProvider = emptyWindowProvider;
    this.createPopupProvider = createPopupProvider;
    this.portfolioWindowProvider = portfolioWindowProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EditFragment> create(
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<InputWindow> createWindowProvider,
      Provider<EmptyPortfolioWindow> emptyWindowProvider,
      Provider<CreateFolderPopup> createPopupProvider,
      Provider<PortfolioListWindow> portfolioWindowProvider,
      Provider<AppRouter> routerProvider) {
    return new EditFragment_MembersInjector(videoEventCenterProvider, createWindowProvider, emptyWindowProvider, createPopupProvider, portfolioWindowProvider, routerProvider);
  }

  @Override
  public void injectMembers(EditFragment instance) {
    // No value is checked for null; whatever a provider returns is stored as is. A get() that
    // throws leaves the later fields unset.
    injectVideoEventCenter(instance, videoEventCenterProvider.get());
    injectCreateWindow(instance, createWindowProvider.get());
    injectEmptyWindow(instance, emptyWindowProvider.get());
    injectCreatePopup(instance, createPopupProvider.get());
    injectPortfolioWindow(instance, portfolioWindowProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectVideoEventCenter(EditFragment instance,
      VideoEventCenter videoEventCenter) {
    instance.videoEventCenter = videoEventCenter;
  }

  public static void injectCreateWindow(EditFragment instance, InputWindow createWindow) {
    instance.createWindow = createWindow;
  }

  /**
   * EmptyPortfolioWindow and PortfolioListWindow live in this package, so they need no import.
   * Their factories below build each one from a Context.
   */
  public static void injectEmptyWindow(EditFragment instance, EmptyPortfolioWindow emptyWindow) {
    instance.emptyWindow = emptyWindow;
  }

  public static void injectCreatePopup(EditFragment instance, CreateFolderPopup createPopup) {
    instance.createPopup = createPopup;
  }

  public static void injectPortfolioWindow(EditFragment instance,
      PortfolioListWindow portfolioWindow) {
    instance.portfolioWindow = portfolioWindow;
  }

  /**
   * Assigning the field directly requires EditFragment's router field to be visible from this
   * package, so it cannot be made private.
   */
  public static void injectRouter(EditFragment instance, AppRouter router) {
    instance.router = router;
  }
}
