/*
 * Declares the entry point Hilt calls to inject fields into a ScanFragment.
 */
package com.garlafen.module.home.main.presentation.scan;

public interface ScanFragment_GeneratedInjector {
  void injectScanFragment(ScanFragment fragment);
}
