/*
 * Entry point on the fragment component: the fragment base casts its component to this type to
 * inject a WebEditFragment's fields.
 */
package com.android.common.web;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebEditFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebEditFragment_GeneratedInjector {
  void injectWebEditFragment(WebEditFragment webEditFragment);
}
