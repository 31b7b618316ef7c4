package com.garlafen.fanstown.module.video;

/**
 * Entry point through which the activity component injects a WorksDetailActivity.
 */
public interface WorksDetailActivity_GeneratedInjector {
  void injectWorksDetailActivity(WorksDetailActivity worksDetailActivity);
}
