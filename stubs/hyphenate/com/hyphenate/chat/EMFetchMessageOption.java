// Stands in for the Easemob IM SDK (com.hyphenate): filters for a history fetch; the app sets none.
package com.hyphenate.chat;

public class EMFetchMessageOption {
}
