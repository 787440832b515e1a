/*
 * Builds the app's shared objects once, in a fixed order, from the Application. It creates two
 * HTTP clients, a Room database, and an encrypted preferences store sealed by an AndroidKeyStore
 * master key, then the repositories that depend on them. Player settings are read from the
 * "player" preferences into one PlayerPrefs snapshot held in a state flow. Some services sit
 * behind kotlin Lazy and are built on their first getter call. Once the playback callbacks are
 * wired to TorriVelSync, the constructor launches its startup coroutines on an IO supervisor
 * scope. Later, selectProfile pushes a new profile id to the prefs, the progress and live TV
 * repositories, and the catalog store.
 */
package app.actions;

import app.torrivel.TorriVelSync;
import app.torrivel.api.TorriVelApi;
import app.torrivel.api.PrefsStore;
import app.torrivel.api.SessionManager;
import app.catalog2.BufferProfile;
import app.catalog2.CatalogRepository;
import app.catalog2.CatalogStore;
import app.catalog2.ChannelItem;
import app.catalog2.FrameRateMode;
import app.catalog2.HistoryStore;
import app.catalog2.LicenseManager;
import app.catalog2.LiveTvRepository;
import app.catalog2.PlayerPrefs;
import app.catalog2.PlayerType;
import app.catalog2.ProgressRepository;
import app.catalog2.SessionState;
import app.catalog2.SubtitleColor;
import app.catalog2.SubtitleMode;
import app.catalog2.TrailerPlayer;
import app.catalog2.UpdateManager;
import app.database.CategoryMovieSeriesDao;
import app.guide.ImagePipeline;
import app.network.TmdbApi;
import app.security.SecureStore;
import app.tmdb.TmdbRepository;
import app.trailer.TrailerService;

import com.dalvetix.tv.data.db.SalonDatabase;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import okhttp3.OkHttpClient;

/**
 * App-wide dependency container. Centralizes creation of the repositories, secure storage,
 * player settings and shared services; several services are built lazily.
 */
public final class AppContainer {

    /**
     * Built eagerly from the database, the secure prefs and httpClient; LiveTvRepository and
     * SessionManager both receive this instance.
     */
    public final CatalogRepository contentRepository;
    public final ProgressRepository playbackTracker;

    public final OkHttpClient httpClient;
    /**
     * Filled by AppInitializer with index 0; getLicenseManager casts its value to LicenseManager.
     */
    public final Lazy lazyLibrary;
    /**
     * Filled by AppInitializer with index 2; getCatalogStore casts its value to CatalogStore, and
     * selectProfile forces its creation.
     */
    public final Lazy lazyCatalog;
    public final TmdbRepository tmdbRepository;
    /**
     * Filled by AppInitializer with index 1; getUpdateManager casts its value to UpdateManager.
     */
    public final Lazy lazyPlaylists;
    /**
     * Filled by ContainerSupplier(1); getSessionState casts its value to SessionState.
     */
    public final Lazy lazySession;
    public final SessionManager sessionManager;
    public final PrefsStore prefsStore;
    /**
     * A TorriVelApi whose first slot holds the "player" SharedPreferences and whose second and
     * third slots hold one shared state flow of PlayerPrefs.
     */
    public final TorriVelApi playerSettings;
    /**
     * A MetadataLookup built with this container; HomeContentLambda provides it through
     * AppLocals.LocalMetadataLookup.
     */
    public final MetadataLookup appState;
    /**
     * A second TorriVelApi, this one holding httpClient, two ContainerHooks and a Long state flow
     * that starts at 0. TorriVelSync is built on top of it.
     */
    public final TorriVelApi torriVelClient;
    public final ImagePipeline imagePipeline;
    public final TorriVelSync torriVelSync;
    /**
     * Uses a SupervisorJob, so one failed child coroutine does not cancel its siblings or the
     * scope. Work runs on the IO dispatcher.
     */
    public final CoroutineScope scope;
    public final HistoryStore historyStore;
    /**
     * Derived from httpClient, so it keeps the 12-second connect timeout and the user-agent
     * interceptor but has shorter read and write timeouts.
     */
    public final OkHttpClient mediaHttpClient;
    public final Lazy lazyPlayCount;
    public final Lazy lazyPlayer;
    public final Lazy<TrailerService> trailerService;
    public final SecureStore securePrefs;
    /**
     * Has no replay and an extra buffer of one. With SUSPEND, a second emit suspends until a
     * collector takes the buffered value.
     */
    public final MutableSharedFlow counterState;
    public final SalonDatabase database;
    public final LiveTvRepository liveTvRepository;

    /**
     * The order of steps matters: each object is created only after everything it takes is
     * assigned. Any Throwable, including checked keystore exceptions, leaves the constructor
     * unchanged through sneakyThrow.
     */
    public AppContainer(Application app) {
        try {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            // 12s and 90s timeouts, retry on connection failure, plus the shared interceptor
            TimeUnit timeUnit = TimeUnit.SECONDS;
            httpClientBuilder.connectTimeout(12L, timeUnit);
            httpClientBuilder.readTimeout(90L, timeUnit).writeTimeout(90L, timeUnit);
            httpClientBuilder.retryOnConnectionFailure(true);
            // The interceptor is added before newBuilder is called below, so mediaHttpClient
            // inherits it.
            httpClientBuilder.addInterceptor(new UserAgentInterceptor());
            this.httpClient = httpClientBuilder.build();
            // second client derived from the first one, with a 20s timeout
            OkHttpClient sharedClient = this.httpClient;
            // OkHttp's newBuilder shares the connection pool and dispatcher with httpClient and
            // copies its settings. Only the read and write timeouts are overridden.
            OkHttpClient.Builder mediaBuilder = sharedClient.newBuilder();
            TimeUnit timeUnit2 = TimeUnit.SECONDS;
            mediaBuilder.readTimeout(20L, timeUnit2).writeTimeout(20L, timeUnit2);
            this.mediaHttpClient = mediaBuilder.build();
            String name = "salon.db";
            RoomDatabase.Builder<SalonDatabase> migrationRunner = Room.databaseBuilder(app, SalonDatabase.class, name);
            // Write-ahead logging lets readers work while a write is in progress.
            migrationRunner.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING);
            // Migrations cover versions 1 through 5 step by step. Opening a file at a version with
            // no path makes Room fail, because no destructive fallback is set.
            migrationRunner.addMigrations(SalonDatabase.MIGRATION_1_2, SalonDatabase.MIGRATION_2_3,
                    SalonDatabase.MIGRATION_3_4, SalonDatabase.MIGRATION_4_5);
            this.database = migrationRunner.build();
            SecureStore secureStorePrefs = new SecureStore();
            app.getApplicationContext();
            // Encrypt and decrypt, which is what the purposes check below demands.
            KeyGenParameterSpec masterKeySpec = new KeyGenParameterSpec.Builder(
                    "_androidx_security_master_key_",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
            )
                    .setBlockModes(new String[]{"GCM"})
                    .setEncryptionPaddings(new String[]{"NoPadding"})
                    .setKeySize(256)
                    .build();
            if (masterKeySpec == null) {
                throw new NullPointerException("KeyGenParameterSpec was null after build() check");
            }
            // These checks reject any spec that is not a 256-bit AES GCM key with NoPadding for
            // both encrypt and decrypt. They run before the keystore is touched.
            if (masterKeySpec.getKeySize() != 256) {
                StringBuilder keySizeMessage = new StringBuilder();
                keySizeMessage.append("invalid key size, want 256 bits got ");
                keySizeMessage.append(masterKeySpec.getKeySize());
                keySizeMessage.append(" bits");
                String keySizeText = keySizeMessage.toString();
                throw new IllegalArgumentException(keySizeText);
            }
            if (!Arrays.equals(masterKeySpec.getBlockModes(), new String[]{"GCM"})) {
                StringBuilder blockModeMessage = new StringBuilder();
                blockModeMessage.append("invalid block mode, want GCM got ");
                String blockModes = Arrays.toString(masterKeySpec.getBlockModes());
                blockModeMessage.append(blockModes);
                String blockModeText = blockModeMessage.toString();
                throw new IllegalArgumentException(blockModeText);
            }
            if (masterKeySpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
                StringBuilder purposesMessage = new StringBuilder();
                purposesMessage.append("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ");
                int purposes = masterKeySpec.getPurposes();
                purposesMessage.append(purposes);
                String purposesText = purposesMessage.toString();
                throw new IllegalArgumentException(purposesText);
            }
            if (!Arrays.equals(masterKeySpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                StringBuilder paddingMessage = new StringBuilder();
                paddingMessage.append("invalid padding mode, want NoPadding got ");
                String paddings = Arrays.toString(masterKeySpec.getEncryptionPaddings());
                paddingMessage.append(paddings);
                String paddingText = paddingMessage.toString();
                throw new IllegalArgumentException(paddingText);
            }
            // A key that needs user authentication must allow a validity window of at least one
            // second.
            if (masterKeySpec.isUserAuthenticationRequired()) {
                int validityDuration = masterKeySpec.getUserAuthenticationValidityDurationSeconds();
                if (validityDuration < 1) {
                    throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                }
            }
            // Locking on MasterKeys.class makes the check-then-generate step atomic for all code
            // that locks the same object, so two threads cannot both find the alias missing and
            // generate it twice.
            Object keyLock = MasterKeys.class;
            synchronized (keyLock) {
                String alias = masterKeySpec.getKeystoreAlias();
                KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore must be loaded, with a null parameter, before containsAlias
                // can be queried.
                instance.load(null);
                // A new key is generated only when the alias is absent. Reusing an existing key
                // keeps earlier encrypted entries in "salon_secure" readable.
                if (!instance.containsAlias(alias)) {
                    try {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(masterKeySpec);
                        keyGenerator.generateKey();
                    } catch (ProviderException providerError) {
                        String message = providerError.getMessage();
                        throw new GeneralSecurityException(message, providerError);
                    }
                }
            }
            String keystoreAlias = masterKeySpec.getKeystoreAlias();
            Context applicationContext = app.getApplicationContext();
            // The key names use AES256_SIV, a deterministic scheme, so the same preference name
            // always encrypts to the same stored name; values use AES256_GCM. Both keysets are kept
            // in the same "salon_secure" file, sealed with the master key above.
            SharedPreferences encryptedSharedPreferences2 = EncryptedSharedPreferences.create("salon_secure", keystoreAlias,
                    applicationContext, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            secureStorePrefs.prefs = encryptedSharedPreferences2;
            this.securePrefs = secureStorePrefs;
            // Comes after securePrefs and httpClient because it takes both, together with the
            // database.
            CatalogRepository repo = new CatalogRepository(
                    app,
                    this.database,
                    this.securePrefs,
                    this.httpClient
            );
            this.contentRepository = repo;
            ProgressRepository playbackTrack = new ProgressRepository(this.database);
            this.playbackTracker = playbackTrack;
            PrefsStore settingsStore = new PrefsStore(app);
            this.prefsStore = settingsStore;
            ImagePipeline boldImagePipeline = new ImagePipeline();
            boldImagePipeline.items = kotlin.collections.CollectionsKt.emptyList();
            this.imagePipeline = boldImagePipeline;
            // Takes contentRepository, so it must be built after it.
            LiveTvRepository streamApplier = new LiveTvRepository(app, this.database, this.contentRepository);
            this.liveTvRepository = streamApplier;
            CatalogRepository catalogRepository = this.contentRepository;
            LiveTvRefreshHook refreshHook = new LiveTvRefreshHook(streamApplier);
            // The two repositories refer to each other. The catalog is built first and receives
            // the live TV hook through this setter once both exist.
            catalogRepository.setLiveRefreshHook(refreshHook);
            // a selected profile is reset to the default one when profiles are off
            if (!settingsStore.current().kidsProfileEnabled && settingsStore.current().profile != 0) {
                // Uses the same transform that selectProfile applies, here with profile 0.
                SettingsTransform resetProfile = new SettingsTransform(0, 0);
                settingsStore.update(resetProfile);
            }
            // current() is read again after the possible reset. For example, with kids profiles
            // off and profile 3 stored, the update writes 0 and the tracker gets 0, not 3.
            this.playbackTracker.setProfileId(settingsStore.current().profile);
            this.liveTvRepository.setProfileId(this.prefsStore.current().profile);
            TorriVelApi torriVelApi = new TorriVelApi();
            SharedPreferences disconnectIntent2 = app.getSharedPreferences("player", Context.MODE_PRIVATE);
            torriVelApi.first = disconnectIntent2;
            // Each key below falls back to its default when it is absent from the "player" file.
            boolean passthrough = disconnectIntent2.getBoolean("passthrough", true);
            String bufferName = disconnectIntent2.getString("buffer", null);
            BufferProfile bufferProfile = BufferProfile.NORMAL;
            Object parsedBuffer;
            // A missing key gives null, and valueOf(null) throws a NullPointerException. An
            // unknown name throws an IllegalArgumentException. Both are turned into a
            // Result.Failure, so the default (NORMAL here) stays in place. The same pattern is
            // used for every enum setting below.
            try {
                parsedBuffer = BufferProfile.valueOf(bufferName);
            } catch (Throwable error) {
                parsedBuffer = ResultKt.createFailure(error);
            }
            if (!(parsedBuffer instanceof Result.Failure)) {
                bufferProfile = (BufferProfile) parsedBuffer;
            }
            String engineName = disconnectIntent2.getString("engine", null);
            PlayerType playerType = PlayerType.AUTO;
            Object parsedEngine;
            try {
                parsedEngine = PlayerType.valueOf(engineName);
            } catch (Throwable error) {
                parsedEngine = ResultKt.createFailure(error);
            }
            if (!(parsedEngine instanceof Result.Failure)) {
                playerType = (PlayerType) parsedEngine;
            }
            String frameRateName = disconnectIntent2.getString("frameRate", null);
            FrameRateMode frameRateMode = FrameRateMode.ALWAYS;
            Object parsedFrameRate;
            try {
                parsedFrameRate = FrameRateMode.valueOf(frameRateName);
            } catch (Throwable error) {
                parsedFrameRate = ResultKt.createFailure(error);
            }
            if (!(parsedFrameRate instanceof Result.Failure)) {
                frameRateMode = (FrameRateMode) parsedFrameRate;
            }
            String subtitlesName = disconnectIntent2.getString("subtitles", null);
            SubtitleMode subtitleMode = SubtitleMode.FORCED;
            Object parsedSubtitles;
            try {
                parsedSubtitles = SubtitleMode.valueOf(subtitlesName);
            } catch (Throwable error) {
                parsedSubtitles = ResultKt.createFailure(error);
            }
            if (!(parsedSubtitles instanceof Result.Failure)) {
                subtitleMode = (SubtitleMode) parsedSubtitles;
            }
            int audioDelay = disconnectIntent2.getInt("audioDelay", 0);
            int subtitleDelay = disconnectIntent2.getInt("subtitleDelay", 0);
            String audioLanguage = disconnectIntent2.getString("audioLanguage", "fr");
            // Makes sure audioLanguage is never null before it goes into PlayerPrefs, falling back
            // to "fr".
            if (audioLanguage == null) {
                audioLanguage = "fr";
            }
            boolean zoom = disconnectIntent2.getBoolean("zoom", false);
            boolean officialPosters = disconnectIntent2.getBoolean("officialPosters", true);
            int audioDelayLive = disconnectIntent2.getInt("audioDelayLive", 0);
            boolean passthroughLive = disconnectIntent2.getBoolean("passthroughLive", false);
            int subtitleSize = disconnectIntent2.getInt("subtitleSize", 100);
            String subtitleColorName = disconnectIntent2.getString("subtitleColor", null);
            SubtitleColor subtitleColor = SubtitleColor.WHITE;
            Object parsedSubtitleColor;
            try {
                parsedSubtitleColor = SubtitleColor.valueOf(subtitleColorName);
            } catch (Throwable error) {
                parsedSubtitleColor = ResultKt.createFailure(error);
            }
            if (!(parsedSubtitleColor instanceof Result.Failure)) {
                subtitleColor = (SubtitleColor) parsedSubtitleColor;
            }
            boolean subtitleBackground = disconnectIntent2.getBoolean("subtitleBackground", false);
            int seekStep = disconnectIntent2.getInt("seekStep", 10);
            boolean surroundFirst = disconnectIntent2.getBoolean("surroundFirst", false);
            boolean tunneling = disconnectIntent2.getBoolean("tunneling", false);
            boolean externalPlayer = disconnectIntent2.getBoolean("externalPlayer", false);
            boolean backgroundTrailers = disconnectIntent2.getBoolean("backgroundTrailers", true);
            boolean trailerSound = disconnectIntent2.getBoolean("trailerSound", true);
            String catalogRefreshName = disconnectIntent2.getString("catalogRefresh", null);
            // The catalog refresh defaults to ChannelItem.H6, while the EPG refresh below defaults
            // to ChannelItem.H12.
            ChannelItem catalogRefresh = ChannelItem.H6;
            Object parsedCatalogRefresh;
            try {
                parsedCatalogRefresh = ChannelItem.valueOf(catalogRefreshName);
            } catch (Throwable error) {
                parsedCatalogRefresh = ResultKt.createFailure(error);
            }
            if (!(parsedCatalogRefresh instanceof Result.Failure)) {
                catalogRefresh = (ChannelItem) parsedCatalogRefresh;
            }
            String epgRefreshName = disconnectIntent2.getString("epgRefresh", null);
            ChannelItem halfDayIn12 = ChannelItem.H12;
            Object parsedEpgRefresh;
            try {
                parsedEpgRefresh = ChannelItem.valueOf(epgRefreshName);
            } catch (Throwable error) {
                parsedEpgRefresh = ResultKt.createFailure(error);
            }
            if (!(parsedEpgRefresh instanceof Result.Failure)) {
                halfDayIn12 = (ChannelItem) parsedEpgRefresh;
            }
            boolean backgroundRefresh = disconnectIntent2.getBoolean("backgroundRefresh", true);
            boolean livePreview = disconnectIntent2.getBoolean("livePreview", true);
            boolean autoNext = disconnectIntent2.getBoolean("autoNext", true);
            int autoNextSec = disconnectIntent2.getInt("autoNextSec", 10);
            int upNextLeadSec = disconnectIntent2.getInt("upNextLeadSec", 90);
            TrailerPlayer trailerPlayerstampClockDS = TrailerPlayer.APP;
            String trailerPlayerName = disconnectIntent2.getString("trailerPlayer", null);
            Object parsedTrailerPlayer;
            try {
                parsedTrailerPlayer = TrailerPlayer.valueOf(trailerPlayerName);
            } catch (Throwable error) {
                parsedTrailerPlayer = ResultKt.createFailure(error);
            }
            if (!(parsedTrailerPlayer instanceof Result.Failure)) {
                trailerPlayerstampClockDS = (TrailerPlayer) parsedTrailerPlayer;
            }
            int trailerAudioDelay = disconnectIntent2.getInt("trailerAudioDelay", 0);
            // Arguments are positional and many share a type (booleans, ints), so swapping two of
            // them still compiles but crosses the settings. Keep this order in step with the
            // PlayerPrefs constructor.
            PlayerPrefs snapshotBridgeAccessRecord = new PlayerPrefs(
                    passthrough,
                    bufferProfile,
                    playerType,
                    frameRateMode,
                    subtitleMode,
                    audioDelay,
                    subtitleDelay,
                    audioLanguage,
                    zoom,
                    officialPosters,
                    audioDelayLive,
                    passthroughLive,
                    subtitleSize,
                    subtitleColor,
                    subtitleBackground,
                    seekStep,
                    surroundFirst,
                    tunneling,
                    externalPlayer,
                    backgroundTrailers,
                    trailerSound,
                    catalogRefresh,
                    halfDayIn12,
                    backgroundRefresh,
                    livePreview,
                    autoNext,
                    autoNextSec,
                    upNextLeadSec,
                    trailerPlayerstampClockDS,
                    trailerAudioDelay
            );
            // Both slots get the same MutableStateFlow instance, so an update through either one
            // is seen through the other.
            torriVelApi.third = torriVelApi.second = StateFlowKt.MutableStateFlow(snapshotBridgeAccessRecord);
            // A synchronized set keeps insertion order. Iterating over it still needs a lock on
            // the set, as Collections.synchronizedSet requires.
            torriVelApi.fourth = Collections.synchronizedSet(new LinkedHashSet<>());
            this.playerSettings = torriVelApi;
            // kotlin's lazy(initializer) uses synchronized mode, so each AppInitializer runs once,
            // on the first thread that calls getValue. Capturing this here is fine because nothing
            // reads these values until the constructor returns.
            this.lazyLibrary = LazyKt.lazy(new AppInitializer(app, this, 0));
            this.lazyPlaylists = LazyKt.lazy(new AppInitializer(app, this, 1));
            this.lazyCatalog = LazyKt.lazy(new AppInitializer(app, this, 2));
            this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
            this.historyStore = new HistoryStore(app);
            // The integer passed to ContainerHook selects its behaviour; TmdbApi receives variant
            // 1.
            final ContainerHook apiHook = new ContainerHook(this, 1);
            TmdbApi apiClient = new TmdbApi(this.httpClient, apiHook);
            CategoryMovieSeriesDao repositoryStats = this.database.primaryDao();
            TmdbRepository repository = new TmdbRepository(apiClient, repositoryStats);
            this.tmdbRepository = repository;
            SessionManager sessionManager = new SessionManager(
                    this.contentRepository,
                    this.tmdbRepository
            );
            this.sessionManager = sessionManager;
            final ContainerHook inputHook = new ContainerHook(this, 2);
            final ContainerHook outputHook = new ContainerHook(this, 3);
            // The slots hold the same kinds of objects as in playerSettings only by name. Here
            // they hold a client, two hooks and a counter flow.
            TorriVelApi stateObservingImpl = new TorriVelApi();
            stateObservingImpl.first = this.httpClient;
            stateObservingImpl.second = inputHook;
            stateObservingImpl.third = outputHook;
            kotlinx.coroutines.flow.MutableStateFlow stateObservingDelegate = StateFlowKt.MutableStateFlow(0L);
            stateObservingImpl.fourth = stateObservingDelegate;
            this.torriVelClient = stateObservingImpl;
            // Like the other Lazy fields, these are built on first getValue, not during
            // construction.
            this.lazyPlayCount = LazyKt.lazy(new ContainerHook(this, 4));
            this.lazySession = LazyKt.lazy(new ContainerSupplier(1));
            // Arguments are replay 0, extra buffer capacity 1, and overflow policy SUSPEND.
            MutableSharedFlow bufferedSurfaceFactory4 = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
            this.counterState = bufferedSurfaceFactory4;
            this.lazyPlayer = LazyKt.lazy(new ContainerSupplier(0));
            // The trailer extractor gets its own client with 30-second read and write timeouts.
            this.trailerService = LazyKt.lazy(() -> new TrailerService(new OkHttpClient.Builder()
                    .readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).build()));
            // Takes the partly built container. Every field it may read later has already been
            // assigned by this point.
            MetadataLookup metadataLookup = new MetadataLookup(this);
            this.appState = metadataLookup;
            CategoryMovieSeriesDao repositoryStats2 = this.database.primaryDao();
            final ContainerHook syncHook = new ContainerHook(this, 0);
            // Runs its work on the shared scope and receives ContainerHook variant 0 as a
            // no-argument function.
            TorriVelSync torriVelSync = new TorriVelSync(
                    this.torriVelClient,
                    this.tmdbRepository,
                    repositoryStats2,
                    this.playbackTracker,
                    this.scope,
                    (kotlin.jvm.functions.Function0) syncHook
            );
            // Both callbacks are set before torriVelSync is published and before the startup
            // tasks are launched.
            this.playbackTracker.setOnWatched(request -> {
                // Forwards each watched event to TorriVelSync and returns Unit, as a Kotlin
                // function type requires.
                torriVelSync.onWatched(request);
                return Unit.INSTANCE;
            });
            // EventHandler binds TorriVelSync.onFavorite, which takes a String, an int and a
            // boolean and returns void.
            this.playbackTracker.setOnFavorite(new EventHandler(3, 0, TorriVelSync.class, torriVelSync, "onFavorite", "onFavorite(Ljava/lang/String;IZ)V"));
            this.torriVelSync = torriVelSync;
            // Both startup jobs start right away on the IO scope and run concurrently. The
            // constructor does not wait for them, and because of the SupervisorJob one failing
            // does not cancel the other.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new InitialSetupJob(app, this).invoke(continuation));
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialSyncTask(this));
            SharedPreferences migrationList2 = app.getSharedPreferences("fixes", Context.MODE_PRIVATE);
            // one-time cleanup of kids profile favorites
            if (!migrationList2.getBoolean("kidsFavCleanup1", false)) {
                // Launched only while the kidsFavCleanup1 flag in the "fixes" file is false or
                // absent. The job receives that preferences file.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new KidsFavCleanupJob(this, migrationList2).invoke(continuation));
            }
        } catch (Throwable error) {
            // Rethrows the original Throwable as is, without wrapping it.
            throw sneakyThrow(error);
        }
    }

    public final CatalogRepository getContentRepository() {
        return this.contentRepository;
    }

    public final LicenseManager getLicenseManager() {
        // The first call builds the LicenseManager on the calling thread.
        return (LicenseManager) this.lazyLibrary.getValue();
    }

    public final CatalogStore getCatalogStore() {
        // The first call builds the CatalogStore.
        return (CatalogStore) this.lazyCatalog.getValue();
    }

    public final TmdbRepository getTmdbRepository() {
        return this.tmdbRepository;
    }

    public final SessionState getSessionState() {
        // The first call builds the SessionState through ContainerSupplier(1).
        return (SessionState) this.lazySession.getValue();
    }

    public final UpdateManager getUpdateManager() {
        // The first call builds the UpdateManager through AppInitializer index 1.
        return (UpdateManager) this.lazyPlaylists.getValue();
    }

    /**
     * The new profile is stored in prefs first, then pushed to the progress and live TV
     * repositories, and finally to the catalog store's flows.
     */
    public final void selectProfile(int i) {
        this.prefsStore.update(new SettingsTransform(i, 0));
        this.playbackTracker.setProfileId(i);
        this.liveTvRepository.setProfileId(i);
        // Builds the catalog store here if nothing has asked for it yet.
        CatalogStore halo2Palette = this.getCatalogStore();
        kotlinx.coroutines.flow.MutableStateFlow probeObjectArray = halo2Palette.getSelectedProfile();
        Integer num = Integer.valueOf(i);
        probeObjectArray.setValue(num);
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = halo2Palette.getProfileItems();
        // Each profile has its own storage key, and its items are read back as a Set of Int.
        String key = CatalogStore.keyFor(i);
        Set stored = (Set) halo2Palette.read(key, BuiltinSerializersKt.SetSerializer(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE)));
        // When nothing is stored for the profile, the empty set is used instead, so profileItems
        // never receives null.
        Set mutableDelegate = stored == null ? kotlin.collections.SetsKt.emptySet() : stored;
        // For example, selecting a profile that has no stored key publishes an empty set.
        stateFlow.setValue(mutableDelegate);
    }

    // lets the constructor propagate checked keystore exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so nothing is checked at runtime and the original Throwable
        // is thrown. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e); the method never returns normally.
        throw (T) thrown;
    }
}
