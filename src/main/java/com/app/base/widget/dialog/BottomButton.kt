/*
 * Immutable value holding an icon, a name and an integer flag.
 */
package com.app.base.widget.dialog

data class BottomButton(val icon:Int,val name:String,val flag:Int)
