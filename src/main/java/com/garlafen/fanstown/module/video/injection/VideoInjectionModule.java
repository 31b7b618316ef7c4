/*
 * A Dagger module that binds VideoApi to the instance the injected ServiceFactory creates from the
 * VideoApi interface.
 */
package com.garlafen.fanstown.module.video.injection;

import com.android.sdk.net.core.service.ServiceFactory;
import com.garlafen.fanstown.module.video.data.VideoApi;

import dagger.Provides;

@dagger.Module
public class VideoInjectionModule {

    @Provides
    static VideoApi providesVideoApi(ServiceFactory serviceFactory) {
        return serviceFactory.create(VideoApi.class);
    }

}
