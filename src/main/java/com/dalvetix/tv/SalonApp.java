package com.dalvetix.tv;

import app.actions.AppContainer;
import app.actions.CrashHandler;
import app.actions.ImageLoaderProvider;
import app.container.ContainerProvider;
import app.core.DiagLog;
import app.movies.ui.CommonUtilsKt;

import android.app.Application;

import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import java.io.File;

/**
 * Point d'entrée de l'application. Fournit le [AppContainer] via l'interface
 * [ContainerProvider].
 */
public final class SalonApp extends Application implements ContainerProvider, ImageLoaderFactory {

    public AppContainer container;

    @Override
    public void onCreate() {
        super.onCreate();

        // Dossier des logs, créé au besoin
        File logDir = getExternalFilesDir("logs");
        if (logDir != null) {
            logDir.mkdirs();
        }
        DiagLog.logDir = logDir;
        DiagLog.INSTANCE.log("app", "Démarrage");

        // Capture les crashes non interceptés
        Thread.setDefaultUncaughtExceptionHandler(
            new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));

        container = new AppContainer(this);

        CommonUtilsKt.scheduleCatalogRefresh(this, container.playerSettings.getRefreshSetting());
    }

    @Override
    public AppContainer getContainer() {
        return container;
    }

    /** Coil's loader for posters: a memory cache of 15 % and a 300 MiB "images" disk cache. */
    @Override
    public ImageLoader newImageLoader() {
        return new ImageLoader.Builder(this)
            .memoryCache(() -> (MemoryCache) new ImageLoaderProvider(this, 0).invoke())
            .diskCache(() -> (DiskCache) new ImageLoaderProvider(this, 1).invoke())
            .build();
    }
}
