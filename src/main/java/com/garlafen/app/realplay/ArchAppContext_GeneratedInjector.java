/*
 * Injection method for ArchAppContext on the singleton component, called by
 * Hilt_ArchAppContext.onCreate before super.onCreate.
 */
package com.garlafen.app.realplay;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ArchAppContext.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ArchAppContext_GeneratedInjector {
  void injectArchAppContext(ArchAppContext archAppContext);
}
