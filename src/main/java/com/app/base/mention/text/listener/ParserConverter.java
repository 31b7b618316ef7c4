/*
 * Declares one conversion from raw character input to styled Spanned text.
 */
package com.app.base.mention.text.listener;

import android.text.Spanned;

public interface ParserConverter {
    Spanned convert(CharSequence input);
}
