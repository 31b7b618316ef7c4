/*
 * Hilt entry point in the activity component whose one method injects a GalleryActivity's members;
 * Hilt_GalleryActivity.inject casts its component to it.
 */
package com.android.common.gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GalleryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
