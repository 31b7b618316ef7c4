package com.app.base.exo

import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object ExoPlayerCacheProvider {
    private var mCache: Cache? = null

    /**
     * Synchronized lazy creation keeps a single SimpleCache, since only one may use a cache folder
     * at a time. The folder is its own: the cache deletes every file in it that it does not know.
     */
    @Synchronized
    fun getPlayerCache(): Cache {
        if (mCache == null) {
            // Least recently used entries are evicted above 1024 * 1024 * 1024 = 1,073,741,824
            // bytes.
            mCache = SimpleCache(
                File(Utils.getApp().cacheDir, "exo"), LeastRecentlyUsedCacheEvictor((1024 * 1024 * 1024).toLong()), StandaloneDatabaseProvider(Utils.getApp()) //内置的数据库存储方案
            )
        }
        return mCache!!
    }
}
