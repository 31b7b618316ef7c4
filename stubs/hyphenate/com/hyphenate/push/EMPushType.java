// Stands in for the Easemob IM SDK (com.hyphenate): the vendor push services.
package com.hyphenate.push;

public enum EMPushType {
    MIPUSH, OPPOPUSH, VIVOPUSH, HONORPUSH;

    public String getName() {
        return name();
    }
}
