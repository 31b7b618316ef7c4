/*
 * Wraps a WebView inflated from a layout, together with a progress bar and an error panel, and
 * routes WebView events into overridable hooks. Callers construct the view, call bindFragment,
 * then call a startLoad method. bindFragment lets the fragment lifecycle drive resume, pause and
 * destroy, and gives the WebView its page and chrome clients. The page client compares failures
 * with mCurrentUrl and uses the mMainPageError flag to decide whether the error panel shows. Link
 * clicks stay in the WebView or go to other apps, and JS prompt calls go to a JsBridgeHandler that
 * has this view as its interceptor.
 */
package com.android.common.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.base.app.fragment.BaseFragment;
import com.app.base.R;
import com.blankj.utilcode.util.NetworkUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import timber.log.Timber;

/**
 * <p>
 * 封装的WebView，管理WebView实例  以及View实例的创建
 *
 */
public class CustomWebView extends FrameLayout implements JsCallInterceptor, LifecycleObserver {

    private WebView mWebView;
    private WebProgress mWebProgress;
    private JsBridgeHandler mJsBridgeHandler;
    private View mErrorLayout;
    /**
     * URL most recently requested through loadUrl, startLoad or startPostLoad; onLoadError shows
     * the error panel only for failures of exactly this URL.
     */
    private String mCurrentUrl;
    private View mLayout;
    /**
     * Set when the current URL fails and cleared when a page starts, so the finish callback that
     * follows an error does not hide the error panel.
     */
    private boolean mMainPageError;

    @SuppressWarnings("unused")
    public CustomWebView(Context context) {
        super(context);
        initView();
    }

    @SuppressWarnings("unused")
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_web, this);
        mWebView = mLayout.findViewById(R.id.web_view);
        // Starts with software rendering; onLoadFinished switches to a hardware layer once a page
        // finishes.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Alpha 1 of 255, so the background is almost fully transparent black.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        final ProgressBar pb = mLayout.findViewById(R.id.web_pb);
        mWebProgress = new WebProgress(pb);

        mErrorLayout = mLayout.findViewById(R.id.layout_error);
        mErrorLayout.setBackgroundColor(Color.WHITE);

        // Basic and cache settings are applied once, before any URL can be loaded.
        DefaultWebSetting setting = new DefaultWebSetting(mWebView);
        setting.setupBasic();
        setting.setupCache();
        setting.setUsingCache(true, true);
    }

    /**
     * Must run before loading: until then the WebView has no clients, so no page, title, progress
     * or JS events reach this view, and mJsBridgeHandler stays null.
     */
    public void bindFragment(BaseFragment fragment) {
        fragment.getLifecycle().addObserver(this);
        mJsBridgeHandler = new JsBridgeHandler(fragment);
        mJsBridgeHandler.setJsCallInterceptor(this);
        CustomWebClient appWebChromeClient = new CustomWebClient(fragment, appWebChromeClientCallback);
        mWebView.setWebViewClient(mAppWebViewClient);
        mWebView.setWebChromeClient(appWebChromeClient);
    }

    public void startLoad(String currentUrl) {
        Timber.d("firstLoadUrl() called with: currentUrl = [" + currentUrl + "]");
        // Goes through loadUrl so that mCurrentUrl is recorded before loading.
        loadUrl(currentUrl);
    }

    public void startLoad(String url, Map<String, String> additionalHttpHeaders) {
        Timber.d("startLoadUrl() called with: url = [" + url +
                "], header = [" + additionalHttpHeaders + "]");
        mCurrentUrl = url;
        mWebView.loadUrl(url, additionalHttpHeaders);
    }

    public void startPostLoad(String url, String postParams) {
        Timber.d("startLoadUrl() called with: url = [" + url +
                "], postData = [" + postParams + "]");
        mCurrentUrl = url;
        // postUrl takes raw body bytes, so the parameter string is encoded as UTF-8; for example,
        // "a=1&b=2" is sent as seven bytes.
        mWebView.postUrl(url, postParams.getBytes(StandardCharsets.UTF_8));
    }


    private void loadUrl(String url) {
        mCurrentUrl = url;
        mWebView.loadUrl(url);
    }

    /**
     * 处理加载结束
     */
    protected void onLoadFinished(String url) {
        Timber.d("onLoadFinished() called with: url = [" + url + "]");

        if (!mMainPageError) {
            mErrorLayout.setVisibility(GONE);
        }
        // Runs after every finished page, including failed ones; the layer then stays hardware for
        // later loads.
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * 处理开始加载
     */
    protected void onLoadStart(String url) {
        Timber.d("onLoadStart() called with: url = [" + url + "]");
        mMainPageError = false;
    }

    /**
     * 处理加载错误
     */
    protected void onLoadError(String url, int statusCode, boolean isForMainFrame) {
        Timber.d("onLoadError() called with: url = [" + url + "], code = [" + statusCode + "], isMainFrame = [" + isForMainFrame + "], mCurrentUrl = [" + mCurrentUrl + "] mCurrentUrl==url = [" + mCurrentUrl.equals(url) + "]");
        if (mCurrentUrl.equals(url) && !url.contains("favicon.ico") && !url.contains(".mp4")) {
            mMainPageError = true;
            mErrorLayout.setVisibility(VISIBLE);
            // Chooses the no-network or the server-error image and text from connectivity at the
            // moment of the error.
            if (!NetworkUtils.isConnected()) {
                ((ImageView) mErrorLayout.findViewById(R.id.base_retry_icon)).setImageResource(R.drawable.base_img_no_network);
                ((TextView) mErrorLayout.findViewById(R.id.base_retry_tv)).setText(R.string.error_net_error);
            } else {
                ((ImageView) mErrorLayout.findViewById(R.id.base_retry_icon)).setImageResource(R.drawable.base_img_error);
                ((TextView) mErrorLayout.findViewById(R.id.base_retry_tv)).setText(R.string.error_service_error);
            }
            // The listener is replaced on each error; retry reloads the page the WebView holds,
            // and the start and finish callbacks then track it again.
            mErrorLayout.findViewById(R.id.base_retry_btn).setOnClickListener(v -> {
                Timber.d("onLoadError() called retry: url = [" + mCurrentUrl + "]");
                mWebView.reload();
            });
        }
    }

    /**
     * 拦截网页内跳转
     */
    protected boolean processShouldOverrideUrlLoading(WebView view, String url) {
        // http and https links load here and become mCurrentUrl; any other scheme goes to other
        // apps. Returning true stops the WebView from navigating on its own.
        if (URLUtil.isNetworkUrl(url))
            loadUrl(url);
        else
            processAppUrl(url);
        return true;
    }

    /**
     * 处理唤起App链接
     */
    protected void processAppUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        } catch (Exception e) {
            // Failures such as no app handling the scheme are only logged, and the page stays as
            // it is.
            Timber.e(e);
        }
    }

    /**
     * 处理Title接收
     */
    protected void processReceivedTitle(String title) {
    }

    /**
     * Js调用拦截器
     *
     * @return true-拦截該调用 false-忽略
     */
    @Override
    public boolean intercept(String module, String[] params, ResultReceiver resultReceiver) {
        // Takes no JS calls by default; subclasses can override this to take calls for chosen
        // modules.
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Timber.d("onResume");
        mWebView.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("onPause");
        mWebView.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Timber.d("onDestroy");
        mWebView.stopLoading();
        // Stops loading first, then releases the WebView, which must not be used after this.
        mWebView.destroy();
    }

    /**
     * Built as a field initializer, so it already exists when bindFragment attaches it.
     */
    private final WebViewClient mAppWebViewClient = new AppWebViewClient() {
        @Override
        public boolean appShouldOverrideUrlLoading(WebView view, String url) {
            return processShouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onAppPageError(String url, int statusCode, boolean isForMainFrame) {
            onLoadError(url, statusCode, isForMainFrame);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The base handling runs before the hook, so onLoadFinished sees the state after it.
            super.onPageFinished(view, url);
            onLoadFinished(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Resetting the error flag here gives each new page a fresh error state.
            super.onPageStarted(view, url, favicon);
            onLoadStart(url);
        }
    };

    private final CustomWebClient.AppWebChromeClientCallback appWebChromeClientCallback = new CustomWebClient.AppWebChromeClientCallback() {

        @Override
        public boolean handleJsCall(WebView view, String message, JsPromptResult result) {
            // Depends on bindFragment having set mJsBridgeHandler.
            return mJsBridgeHandler.handleJsCall(message, result);
        }

        /**
         * 接收标题
         *
         * @param title 标题
         */
        @Override
        public void onReceivedTitle(String title) {
            // Skips titles contained in the current URL, such as the URL reported as a title, and
            // titles that WebUtils rejects.
            if (!mWebView.getUrl().contains(title) && WebUtils.isValidateTitle(title))
                processReceivedTitle(title);
        }

        /**
         * 加载进度变化回调
         *
         * @param newProgress 当前进度
         */
        @Override
        public void onProgressChanged(int newProgress) {
            // Forwards the progress value to the WebProgress that wraps the layout's progress bar.
            mWebProgress.onProgress(newProgress);
        }
    };
}
