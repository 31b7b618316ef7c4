// Stands in for the Easemob IM SDK (com.hyphenate): which vendor push services are enabled. A plain
// stand-in: no push arrives, so their keys are not kept.
package com.hyphenate.push;

import android.content.Context;
import java.util.EnumSet;
import java.util.Set;

public class EMPushConfig {
    final Set<EMPushType> enabled;

    private EMPushConfig(Set<EMPushType> enabled) {
        this.enabled = enabled;
    }

    public static class Builder {
        private final Set<EMPushType> enabled = EnumSet.noneOf(EMPushType.class);

        public Builder(Context context) {
        }

        public Builder enableMiPush(String appId, String appKey) {
            enabled.add(EMPushType.MIPUSH);
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            enabled.add(EMPushType.OPPOPUSH);
            return this;
        }

        public Builder enableVivoPush() {
            enabled.add(EMPushType.VIVOPUSH);
            return this;
        }

        public Builder enableHonorPush() {
            enabled.add(EMPushType.HONORPUSH);
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(enabled);
        }
    }
}
