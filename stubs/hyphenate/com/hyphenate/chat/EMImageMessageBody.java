// Stands in for the Easemob IM SDK (com.hyphenate): an image message's picture, with its size read
// from the file.
package com.hyphenate.chat;

import android.graphics.BitmapFactory;

public class EMImageMessageBody extends EMFileMessageBody {
    private final int width;
    private final int height;

    EMImageMessageBody(String localUrl) {
        super(localUrl);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localUrl, bounds);
        width = Math.max(bounds.outWidth, 0);
        height = Math.max(bounds.outHeight, 0);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** No thumbnail is made: the local file is shown itself. */
    public String getThumbnailUrl() {
        return "";
    }
}
