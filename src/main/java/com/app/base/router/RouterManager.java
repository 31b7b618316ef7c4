package com.app.base.router;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.android.common.web.BrowserActivity;
import com.garlafen.fanstown.module.video.WorksDetailActivity;
import com.garlafen.module.account.AccountActivity;
import com.garlafen.module.box.BoxActivity;
import com.garlafen.module.box.presentation.box.BoxMainFragment;
import com.garlafen.module.home.main.MainActivity;
import com.garlafen.module.home.main.presentation.creation.VideoPreviewFragment;
import com.garlafen.module.home.main.presentation.me.MeFragment;
import com.garlafen.module.home.main.presentation.scan.ScanFragment;
import com.garlafen.module.im.IMActivity;
import com.garlafen.module.im.presentation.home.MessageHomeFragment;

import java.util.Map;

public class RouterManager {

	/**
	 * The route table ARouter's annotation processor would generate, one line a route.
	 */
	private static void loadRoutes(Map<String, RouteMeta> routes) {
		route(routes, RouteType.ACTIVITY, RouterPath.Account.PATH, AccountActivity.class);
		route(routes, RouteType.ACTIVITY, RouterPath.Main.PATH, MainActivity.class);
		route(routes, RouteType.FRAGMENT, RouterPath.Main.FRAGMENT_USER_PATH, MeFragment.class);
		route(routes, RouteType.FRAGMENT, RouterPath.Main.SCAN_PATH, ScanFragment.class);
		route(routes, RouteType.FRAGMENT, RouterPath.Main.FRAGMENT_VIDEO_PREVIEW, VideoPreviewFragment.class);
		route(routes, RouteType.ACTIVITY, RouterPath.IM.PATH, IMActivity.class);
		route(routes, RouteType.FRAGMENT, RouterPath.IM.FRAGMENT_IM_HOME, MessageHomeFragment.class);
		route(routes, RouteType.ACTIVITY, RouterPath.Box.PATH, BoxActivity.class);
		route(routes, RouteType.FRAGMENT, RouterPath.Box.FRAGMENT_BOX_MAIN, BoxMainFragment.class);
		route(routes, RouteType.ACTIVITY, RouterPath.Video.PATH, WorksDetailActivity.class);
		route(routes, RouteType.ACTIVITY, RouterPath.Browser.PATH, BrowserActivity.class);
	}

	private static void route(Map<String, RouteMeta> routes, RouteType type, String path, Class<?> target) {
		String group = path.substring(1, path.indexOf('/', 1));
		routes.put(path, RouteMeta.build(type, target, path, group, -1, Integer.MIN_VALUE));
	}

	/**
	 * Registers the routes, with ARouter's own group (its interceptor and autowired services), before
	 * ARouter starts: ARouter looks its interceptor service up as it starts, and no route table is
	 * generated in this build.
	 */
	public static void init(Application application, boolean debug) {
		try {
			LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
			LogisticsCenter.addRouteGroupDynamic("app", RouterManager::loadRoutes);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		if (debug) {
			ARouter.openLog();
			ARouter.openDebug();
		}
		ARouter.init(application);
	}

	/**
	 * Hands an activity result to every fragment of the manager and of their children: a fragment
	 * that opened a route for a result from its activity hears it this way.
	 */
	@SuppressWarnings("deprecation")
	public static void dispatchActivityResult(FragmentManager fragmentManager, int requestCode, int resultCode, Intent data) {
		for (Fragment fragment : fragmentManager.getFragments()) {
			fragment.onActivityResult(requestCode, resultCode, data);
			if (fragment.isAdded()) {
				dispatchActivityResult(fragment.getChildFragmentManager(), requestCode, resultCode, data);
			}
		}
	}
}
