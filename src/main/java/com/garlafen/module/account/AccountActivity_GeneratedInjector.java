/*
 * Declares one method that injects dependencies into a given AccountActivity.
 */
package com.garlafen.module.account;

public interface AccountActivity_GeneratedInjector {
  void injectAccountActivity(AccountActivity accountActivity);
}
