package com.app.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.ConfigurationCompat;

import com.android.base.concurrent.DispatcherProvider;
import com.android.base.concurrent.SchedulerProvider;
import com.android.sdk.net.core.service.ServiceFactory;
import com.android.sdk.social.wechat.WeChatManager;
import com.app.base.app.AndroidKit;
import com.app.base.app.ErrorHandler;
import com.app.base.data.ENVSKt;
import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.app.base.debug.Debug;
import com.app.base.debug.EnvironmentContext;
import com.app.base.debug.XLogUtilKt;
import com.app.base.im.HxInitializer;
import com.app.base.picker.TimePickerUtils;
import com.app.base.router.AppRouter;
import com.app.base.router.RouterManager;
import com.app.base.umeng.UmengStarter;
import com.app.base.utils.ChannelKt;
import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;

import javax.inject.Inject;

import dagger.Lazy;
import timber.log.Timber;

/**
 * The application: starts what every page needs, and after the user agrees to the protocols, the
 * SDKs.
 */
public class AppContext extends Application {

	private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

	private static AppContext sContext;

	/** The channel the package was published on (utils/Channel.kt). */
	public static String channel = "";

	@Inject
	Lazy<AppDataSource> appDataSource;
	@Inject
	Lazy<ErrorHandler> errorHandler;
	@Inject
	Lazy<ServiceFactory> serviceFactory;
	@Inject
	Lazy<AppRouter> appRouter;
	@Inject
	Lazy<StorageManager> storageManager;
	@Inject
	SchedulerProvider schedulerProvider;
	@Inject
	DispatcherProvider dispatcherProvider;

	private boolean initSDK;

	@Override
	public void onCreate() {
		super.onCreate();
		sContext = this;
		Utils.init(this);
		boolean debug = Debug.INSTANCE.isOpenDebug();
		try {
			XLogUtilKt.initXLog(this, debug);
			Timber.plant(new Timber.Tree() {
				@Override
				protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable t) {
					XLogUtilKt.log(priority, tag, message, t);
				}
			});
		} catch (UnsatisfiedLinkError e) {
			// Where xlog's native libraries don't exist (a host such as Robolectric), log to the console.
			Timber.plant(new Timber.DebugTree());
		}
		ENVSKt.getAddEnvironmentValues().invoke(EnvironmentContext.INSTANCE);
		channel = ChannelKt.getAppChannel(this);
		RouterManager.init(this, debug);
		TimePickerUtils.INSTANCE.initPickerStyle();
	}

	/**
	 * Starts the SDKs the protocols name: statistics, IM, WeChat and crash reports.
	 */
	public void initSDKAfterProtocolAgreed() {
		if (initSDK) {
			return;
		}
		UmengStarter.INSTANCE.init(this);
		HxInitializer.INSTANCE.initIM(this, EnvironmentContext.INSTANCE.selected("IM_KEY").getValue());
		WeChatManager.initWeChatSDK(this, EnvironmentContext.INSTANCE.selected("WX_KEY").getValue());
		CrashReport.initCrashReport(this, BUGLY_APP_ID, Debug.INSTANCE.isOpenDebug());
		initSDK = true;
	}

	public boolean isInitSDK() {
		return initSDK;
	}

	public Locale getCurrLocale() {
		return ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
	}

	public static AppContext get() {
		return sContext;
	}

	public static AppDataSource appDataSource() {
		return sContext.appDataSource.get();
	}

	public static StorageManager storageManager() {
		return sContext.storageManager.get();
	}

	public static AppRouter appRouter() {
		return sContext.appRouter.get();
	}

	public static ServiceFactory serviceFactory() {
		return sContext.serviceFactory.get();
	}

	public static boolean isNetworkAvailable() {
		return new AndroidKit().isConnected();
	}

	public static String getChannel() {
		return channel;
	}
}
