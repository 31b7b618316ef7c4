/*
 * Holds a day string and a user id; as a data class, two instances are equal only when both fields
 * match.
 */
package com.garlafen.module.home.main

data class EqualsTime(val dayString: String, val userId: String)
