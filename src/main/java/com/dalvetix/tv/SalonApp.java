package com.dalvetix.tv;

import app.actions.AppContainer;
import app.actions.CrashHandler;
import app.container.ContainerProvider;
import app.core.DiagLog;
import app.movies.ui.CommonUtilsKt;

import android.app.Application;

import java.io.File;

/**
 * Point d'entrée de l'application. Fournit le [AppContainer] via l'interface
 * [ContainerProvider].
 */
public final class SalonApp extends Application implements ContainerProvider {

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
}
