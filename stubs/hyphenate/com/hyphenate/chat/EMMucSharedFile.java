// Stands in for the Easemob IM SDK (com.hyphenate): a file shared in a group; none are shared here.
package com.hyphenate.chat;

public class EMMucSharedFile {
}
