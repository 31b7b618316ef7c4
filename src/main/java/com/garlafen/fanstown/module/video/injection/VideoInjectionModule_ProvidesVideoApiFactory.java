/*
 * A Dagger factory for VideoApi. Each get call pulls a ServiceFactory from its provider and passes
 * it to VideoInjectionModule.providesVideoApi. Nothing is cached here, so every get asks the
 * module again.
 */
package com.garlafen.fanstown.module.video.injection;

import com.android.sdk.net.core.service.ServiceFactory;
import com.garlafen.fanstown.module.video.data.VideoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoInjectionModule_ProvidesVideoApiFactory implements Factory<VideoApi> {
  private final Provider<ServiceFactory> factoryProvider;

  public VideoInjectionModule_ProvidesVideoApiFactory(Provider<ServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public VideoApi get() {
    return providesVideoApi(factoryProvider.get());
  }

  public static VideoInjectionModule_ProvidesVideoApiFactory create(
      Provider<ServiceFactory> factoryProvider) {
    return new VideoInjectionModule_ProvidesVideoApiFactory(factoryProvider);
  }

  public static VideoApi providesVideoApi(ServiceFactory serviceFactory) {
    // checkNotNullFromProvides throws if the module method returns null, so a null VideoApi is
    // never handed out.
    return Preconditions.checkNotNullFromProvides(VideoInjectionModule.providesVideoApi(serviceFactory));
  }
}
