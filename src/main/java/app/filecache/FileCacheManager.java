/*
 * Process-wide singleton that decides whether a media URL is served through a local caching proxy,
 * and keeps a map of background preload tasks keyed by URL. The ProxyCache is built lazily on
 * first use from the configured size and directory, using an application context found by
 * reflection when none is passed. Each lookup pauses any preload task for its URL, then checks the
 * complete or partial file on disk. Tasks run on one shared single-threaded executor, and the
 * running flag decides whether newly registered tasks start at once.
 */
package app.filecache;

import android.content.Context;

import proxycache.FileUtils;
import proxycache.ProxyCache;

import preload.CacheTask;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileCacheManager {
    public static volatile FileCacheManager instance = null;
    public ProxyCache cache;
    public File directory;
    /**
     * Default limit of 512 MB (536,870,912 bytes); it reaches the ProxyCache only when the cache
     * is built, so a later change does not affect an existing cache.
     */
    public long maxSize = 512 * 1024 * 1024;
    /**
     * Byte threshold a partial temp file must reach for hasCompleteFile to count it; registerEntry
     * overwrites it with any positive per-URL size, so the value is shared by all URLs.
     */
    public int minCacheSize = 1024 * 1024;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Preload tasks keyed by URL in insertion order; registering the same URL again replaces its
     * entry.
     */
    public LinkedHashMap<String, CacheTask> tasks = new LinkedHashMap<>();
    /**
     * While false, registerEntry stores new tasks without starting them; pauseAll and trimEntries
     * clear it and resumeAll sets it again.
     */
    public boolean running = true;

    public static FileCacheManager getInstance() {
        synchronized (FileCacheManager.class) {
            if (instance == null) {
                synchronized (FileCacheManager.class) {
                    instance = new FileCacheManager();
                }
            }
        }
        return instance;
    }

    public FileCacheManager setDirectory(File dir) {
        directory = dir;
        return instance;
    }

    public FileCacheManager setMaxSize(long size) {
        maxSize = size;
        return instance;
    }

    public FileCacheManager setMinCacheSize(int size) {
        minCacheSize = size;
        return instance;
    }

    public void clearCache() {
        clearAll();
    }

    public boolean isDirectoryValid() {
        return FileUtils.isDirectoryValid(getCache().getCacheDirectory());
    }

    /**
     * Returns the existing cache when there is one, so the context, size and directory arguments
     * matter only on the first call.
     */
    public final ProxyCache getOrCreateCache(Context context, long size, File dir){
        ProxyCache proxyCache = null;
        if(cache == null){
            proxyCache = buildCache(context, size, dir);
            cache = proxyCache;
        } else {
            return cache;
        }
        return proxyCache;
    }

    public String toLocalPath(String url) {
        return resolvePath(null, url);
    }

    public String resolvePath(Context context, String url) {
        Context context1 = context;
        if(cache == null && context1 != null){
            initFromContext(context);
        }

        CacheTask cacheTask = tasks.get(url);
        if (cacheTask != null) {
            cacheTask.pause();
        }
        // Returns the proxy address only when a complete file or a large enough partial file
        // exists; otherwise the original URL comes back unchanged.
        if (hasCompleteFile(url)) {
            return getCache().getProxyUrl(url);
        }
        return url;
    }

    public String toProxyUrl(String url) {
        return buildProxyUrl(null, url);
    }

    public String buildProxyUrl(Context context, String url) {
        if(cache == null && context != null){
            initFromContext(context);
        }
        CacheTask cacheTask = tasks.get(url);
        if (cacheTask != null) {
            cacheTask.pause();
        }
        // Unlike resolvePath, this returns the proxy address whether or not anything is cached
        // yet.
        return getCache().getProxyUrl(url);
    }

    // Looks up the application context through ActivityThread by reflection.
    public final Context findAppContext() {
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Object invoke = cls.getMethod("currentActivityThread", new Class[0]).invoke(cls, new Object[0]);
            return (Context) invoke.getClass().getMethod("getApplication", new Class[0]).invoke(invoke, new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }

    public void initialize(Context context, long size, File cacheDir) {
        if(cache == null){
            directory = cacheDir;
            getOrCreateCache(context, size, directory);
        }
    }
    /**
     * Builds the cache on first use with the reflected application context and the current maxSize
     * and directory, so the setters must run before any lookup to take effect.
     */
    public ProxyCache getCache() {
        return getOrCreateCache(findAppContext(), maxSize, directory);
    }

    public void initFromContext(Context context) {
        initialize(context, maxSize, directory);
    }

    public boolean isCached(String url) {
        return getCache().isCached(url);
    }

    public void registerUrl(String url) {
        registerUrlWithMinSize(url, minCacheSize);
    }

    public void registerUrlWithMinSize(String url, int minSize) {
        // Plain registrations use priority -1.
        registerEntry(url, -1, minSize);
    }

    public void registerEntry(String url, int priority, int minSize) {
        // An already cached URL creates no task and leaves minCacheSize unchanged.
        if(hasCompleteFile(url)) return;
        if (minSize > 0) {
            minCacheSize = minSize;
        }
        CacheTask cacheTask = new CacheTask(url, priority, minSize);
        tasks.put(url, cacheTask);
        if (running) {
            cacheTask.start(executor);
        }
    }

    // A complete file under 1 KB is treated as broken and deleted;
    // otherwise a temp file counts once it reaches the minimum cache size.
    public boolean hasCompleteFile(String str) {
        File completeFile = getCache().getCompleteFile(str);
        if (completeFile.exists()) {
            if (completeFile.length() >= 1024) {
                return true;
            }
            completeFile.delete();
            return false;
        }
        File tempFile = getCache().getTempFile(str);
        return tempFile.exists() && tempFile.length() >= ((long) minCacheSize);
    }
    public boolean isFullyCached(String url) {
        File file = getCache().getTempFile(url);
        File file1 = getCache().getCompleteFile(url);
        return FileUtils.isFileComplete(file.getAbsolutePath()) && FileUtils.isFileComplete(file1.getAbsolutePath());
    }
    public final ProxyCache buildCache(Context context, long maxSize, File directory) {
        if (directory != null) {
            // A non-positive size falls back to 512 MB only when a directory is given; without
            // one, maxSize is passed unchecked and no cacheDir is set.
            return new ProxyCache.Builder(context).maxSize(maxSize > 0 ? maxSize : 512 * 1024 * 1024).cacheDir(directory).build();
        }
        return new ProxyCache.Builder(context).maxSize(maxSize).build();
    }

    public void pauseAll() {
        running = false;
        try {
            for (Map.Entry<String, CacheTask> entry : tasks.entrySet()) {
                entry.getValue().pause();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * With above true, pauses tasks whose priority is at least minPriority, otherwise those at
     * most minPriority; for example, minPriority 0 with above true pauses priorities 0 and 5 and
     * leaves a -1 task alone. Clearing running also holds back later registrations.
     */
    public void trimEntries(int minPriority, boolean above) {
        running = false;
        try {
            for (Map.Entry<String, CacheTask> entry : tasks.entrySet()) {
                CacheTask task = entry.getValue();
                if (above) {
                    if (task.getPriority() >= minPriority) task.pause();
                } else if (task.getPriority() <= minPriority) task.pause();
            }
        } catch (Throwable th) {
        }

    }

    public void clearAll() {
        try {
            // Removing through the iterator keeps the traversal valid; only tasks are paused and
            // dropped, and no cached file is deleted here.
            Iterator<Map.Entry<String, CacheTask>> it = tasks.entrySet().iterator();
            while (it.hasNext()) {
                it.next().getValue().pause();
                it.remove();
            }
        } catch (Throwable th) {
        }
    }

    public void remove(String url) {
        CacheTask task = tasks.get(url);
        if (task != null) {
            task.pause();
            tasks.remove(url);
        }
    }

    public void resumeAll() {
        running = true;
        try {
            for (Map.Entry<String, CacheTask> entry : tasks.entrySet()) {
                CacheTask task = entry.getValue();
                // Tasks whose file is already complete stay idle instead of being restarted.
                if (!hasCompleteFile(task.getUrl())) {
                    task.start(executor);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Starts tasks with priority below minPriority when above is true, or above it otherwise,
     * skipping completed URLs; unlike resumeAll it leaves running unchanged.
     */
    public void resumeEntries(int minPriority, boolean above) {
        try {
            for (Map.Entry<String, CacheTask> entry : tasks.entrySet()) {
                CacheTask task = entry.getValue();
                if (above) {
                    if (task.getPriority() < minPriority && !hasCompleteFile(task.getUrl())) {
                        task.start(executor);
                    }
                } else if (task.getPriority() > minPriority && !hasCompleteFile(task.getUrl())) {
                    task.start(executor);
                }
            }
        } catch (Throwable th) {
        }
    }

}
