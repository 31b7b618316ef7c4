package com.android.common

import android.app.Activity
import android.app.Application
import com.android.common.gallery.GalleryActivity
import com.android.common.gallery.GalleryActivity_GeneratedInjector
import com.android.common.web.BrowserActivity
import com.android.common.web.BrowserActivity_GeneratedInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/** Stands in for the app's Hilt components: the browser and the gallery have nothing injected. */
class HiltTestApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = RetainedComponent

    object RetainedComponent : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ActivityRetainedComponentBuilder, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = this
        override fun build(): ActivityRetainedComponent = this
        override fun activityComponentBuilder(): ActivityComponentBuilder = ScreenComponent
    }

    object ScreenComponent : ActivityComponentBuilder, ActivityComponent, GeneratedComponent,
        BrowserActivity_GeneratedInjector, GalleryActivity_GeneratedInjector {
        override fun activity(activity: Activity): ActivityComponentBuilder = this
        override fun build(): ActivityComponent = this
        override fun injectBrowserActivity(browserActivity: BrowserActivity) {}
        override fun injectGalleryActivity(galleryActivity: GalleryActivity) {}
    }
}
