/*
 * Sets up app-wide services when the app starts, then builds the ExoPlayer download stack the
 * first time something asks for it. onCreate runs after the Hilt base has injected the ViewPump,
 * and then starts Hawk storage, the fonts and logging. Synchronized getters on this one instance
 * create the download manager, its tracker, the cache, the database provider and the HTTP factory
 * on first request. Downloads and playback therefore share one cache and one database.
 * buildDataSourceFactory reuses that same cache, so playback reads finished downloads from disk.
 */
package ir.cyverio.kanape;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.orhanobut.hawk.Hawk;

import dagger.hilt.android.HiltAndroidApp;

import io.github.inflationx.viewpump.ViewPump;

import ir.cyverio.kanape.models.DownloadItems;
import ir.cyverio.kanape.ui.download.DownloadTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The application. The download manager, its cache and tracker are built on first use.
 */
@HiltAndroidApp
public class AppKanape extends Hilt_AppKanape {
  private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

  /**
   * Set in onCreate, so getInstance returns null before that.
   */
  private static AppKanape instance;

  // Set by AppKanape_MembersInjector, so it must not be private.
  @Inject
  ViewPump mCalligraphyConfig;

  /**
   * The videos queued for download in this run.
   */
  public List<DownloadItems> videoModels = new ArrayList<>();

  private DatabaseProvider databaseProvider;

  /**
   * ExoPlayer lets only one SimpleCache use a directory at a time, so this single lazily built
   * instance serves both the download manager and playback.
   */
  private Cache downloadCache;

  private HttpDataSource.Factory httpDataSourceFactory;

  private DownloadManager downloadManager;

  private DownloadTracker downloadTracker;

  public static AppKanape getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    // super.onCreate runs the Hilt base, which injects mCalligraphyConfig, so ViewPump.init below
    // must come after it.
    super.onCreate();
    instance = this;
    // Hawk must be ready before any request, because the HTTP client reads the login token from
    // it.
    Hawk.init(this).build();
    ViewPump.init(mCalligraphyConfig);
    Timber.plant(new Timber.DebugTree());
  }

  /**
   * Reads downloaded media from the cache and everything else from the network.
   */
  public DataSource.Factory buildDataSourceFactory() {
    DefaultDataSourceFactory upstreamFactory = new DefaultDataSourceFactory(this, getHttpDataSourceFactory());
    // With a null write sink, playback reads the cache but never adds streamed data to it, so the
    // cache holds only downloads. FLAG_IGNORE_CACHE_ON_ERROR falls back to the network when a
    // cache read fails.
    return new CacheDataSource.Factory()
        .setCache(getDownloadCache())
        .setUpstreamDataSourceFactory(upstreamFactory)
        .setCacheWriteDataSinkFactory(null)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
  }

  public DownloadManager getDownloadManager() {
    ensureDownloadManagerInitialized();
    return downloadManager;
  }

  public DownloadTracker getDownloadTracker() {
    ensureDownloadManagerInitialized();
    return downloadTracker;
  }

  private synchronized HttpDataSource.Factory getHttpDataSourceFactory() {
    if (httpDataSourceFactory == null) {
      httpDataSourceFactory = new DefaultHttpDataSource.Factory();
    }
    return httpDataSourceFactory;
  }

  /**
   * The whole check-and-build runs under the instance lock, and the nested synchronized getters
   * re-enter that same lock, so the manager and tracker are built together exactly once.
   */
  private synchronized void ensureDownloadManagerInitialized() {
    if (downloadManager == null) {
      // The download manager gets a fixed pool of six threads for its download work.
      downloadManager = new DownloadManager(this, getDatabaseProvider(), getDownloadCache(), getHttpDataSourceFactory(), Executors.newFixedThreadPool(6));
      downloadTracker = new DownloadTracker(this, getHttpDataSourceFactory(), downloadManager);
    }
  }

  private synchronized DatabaseProvider getDatabaseProvider() {
    if (databaseProvider == null) {
      databaseProvider = new ExoDatabaseProvider(this);
    }
    return databaseProvider;
  }

  private synchronized Cache getDownloadCache() {
    if (downloadCache == null) {
      File downloadContentDirectory = new File(getFilesDir(), DOWNLOAD_CONTENT_DIRECTORY);
      // NoOpCacheEvictor never removes entries, so downloaded media stays in files/downloads until
      // it is removed explicitly.
      downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider());
    }
    return downloadCache;
  }
}
