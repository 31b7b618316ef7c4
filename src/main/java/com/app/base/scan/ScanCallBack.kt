/*
 * Receives scan outcomes; each method has an empty default, so implementers override only what
 * they need.
 */
package com.app.base.scan

interface ScanCallBack {
    fun scanSuc(result: String) {}
    fun scanClose() {}
    fun scanTimeOut(result: String) {}
}
