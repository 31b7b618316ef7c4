/*
 * Each intent, on creation or on reuse, goes to WeChatManager, which calls onReq or onResp here.
 * Both of those close the screen, and so does an intent that the manager cannot handle.
 */
package com.android.sdk.social.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import timber.log.Timber;

/**
 * WeChat opens the app's wxapi.WXEntryActivity with its answer; the answer is handed to the SDK and
 * the screen closes.
 */
public abstract class AbsWXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return this intent instead of the first one.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Also false when the SDK was never registered, so the screen then closes at once.
        if (!WeChatManager.getInstance().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Timber.d("WeChat answer: type %d, code %d", baseResp.getType(), baseResp.errCode);
        finish();
    }
}
