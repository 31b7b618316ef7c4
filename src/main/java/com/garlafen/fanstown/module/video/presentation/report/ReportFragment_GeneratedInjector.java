package com.garlafen.fanstown.module.video.presentation.report;

/**
 * Entry point through which the fragment component injects a ReportFragment.
 */
public interface ReportFragment_GeneratedInjector {
  void injectReportFragment(ReportFragment reportFragment);
}
