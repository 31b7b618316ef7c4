/*
 * Payload of a notification jump; every field defaults to an empty value.
 */
package com.app.base.linker

data class Data(
  val page_url: String= "",
  val image_url: String = "",
  val file_type: String = "",
  val corner: Int = 0
)
