package com.app.base.router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the pages of the route table (RouterManager) by path.
 */
public class AppRouter {

	public IPostcard build(String path) {
		return new AppPostcard(ARouter.getInstance().build(path));
	}
}
