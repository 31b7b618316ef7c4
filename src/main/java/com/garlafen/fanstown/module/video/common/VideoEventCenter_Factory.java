/*
 * Supplies VideoEventCenter objects: each get call builds a new one, while create returns one
 * shared factory.
 */
package com.garlafen.fanstown.module.video.common;

import dagger.internal.Factory;

public final class VideoEventCenter_Factory implements Factory<VideoEventCenter> {
  @Override
  public VideoEventCenter get() {
    return newInstance();
  }

  public static VideoEventCenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoEventCenter newInstance() {
    return new VideoEventCenter();
  }

  /**
   * The JVM initializes this holder lazily, on the first create call, and runs that initialization
   * only once.
   */
  private static final class InstanceHolder {
    private static final VideoEventCenter_Factory INSTANCE = new VideoEventCenter_Factory();
  }
}
