package app.actions;

import app.torrivel.TorriVelSync;
import app.torrivel.api.AppHost;
import app.torrivel.api.TorriVelApi;
import app.torrivel.api.PrefsStore;
import app.torrivel.api.SessionManager;
import app.catalog2.BufferProfile;
import app.catalog2.CatalogRepository;
import app.catalog2.CatalogStore;
import app.catalog2.ChannelItem;
import app.catalog2.FrameRateMode;
import app.catalog2.LicenseManager;
import app.catalog2.LiveTvRepository;
import app.catalog2.NetworkMonitor;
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
import app.network.ApiClient;
import app.refs.animatedToggleModifier;
import app.security.SecureStore;
import app.tmdb.ProviderRepository;

import com.dalvetix.tv.data.db.SalonDatabase;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;

/**
 * App-wide dependency container. Centralizes creation of the repositories, secure storage,
 * player settings and shared services; several services are built lazily.
 */
public final class AppContainer {

    public final CatalogRepository contentRepository;
    public final ProgressRepository playbackTracker;

    public final i5.v_2 httpClient;
    public final s4.p_2 lazyLibrary;
    public final s4.p_2 lazyCatalog;
    public final ProviderRepository watchlist;
    public final s4.p_2 lazyPlaylists;
    public final s4.p_2 lazySession;
    public final SessionManager sessionManager;
    public final PrefsStore prefsStore;
    public final TorriVelApi playerSettings;
    public final MetadataLookup appState;
    public final TorriVelApi statusSettings;
    public final ImagePipeline imagePipeline;
    public final TorriVelSync homeViewModel;
    public final W4.e scope;
    public final NetworkMonitor networkMonitor;
    public final i5.v_2 mediaHttpClient;
    public final s4.p_2 lazyPlayCount;
    public final s4.p_2 lazyPlayer;
    public final SecureStore securePrefs;
    public final U4.K_2 counterState;
    public final SalonDatabase database;
    public final LiveTvRepository liveTvRepository;

    /**
     * Every step runs in order inside one try: the database and the encrypted store are built
     * before the repositories that take them, and any failure, checked or not, leaves the
     * constructor unchanged through sneakyThrow.
     */
    public AppContainer(Application app) {
        try {
            i5.u_2 httpClientBuilder = new i5.u_2();
            // 12s and 90s timeouts, retry on connection failure, plus the shared interceptor
            TimeUnit timeUnit = TimeUnit.SECONDS;
            httpClientBuilder.x = j5.b_2.b(12L, timeUnit);
            httpClientBuilder.a(90L, timeUnit);
            httpClientBuilder.f = true;
            httpClientBuilder.c.add(new Indexer());
            this.httpClient = new i5.v_2(httpClientBuilder);
            // second client derived from the first one, with a 20s timeout
            i5.v_2 sharedClient = this.httpClient;
            i5.u_2 mediaBuilder = sharedClient.a();
            TimeUnit timeUnit2 = TimeUnit.SECONDS;
            mediaBuilder.a(20L, timeUnit2);
            this.mediaHttpClient = new i5.v_2(mediaBuilder);
            String name = "salon.db";
            // The four migrations are registered before b() builds the database; every repository
            // below reads this.database, so it has to exist first.
            E2.q_2 migrationRunner = AppHost.databaseBuilder(app, SalonDatabase.class, name);
            migrationRunner.k = 3;
            migrationRunner.a(SalonDatabase.FIRST_MIGRATION, SalonDatabase.SECOND_MIGRATION,
                    SalonDatabase.THIRD_MIGRATION, SalonDatabase.FOURTH_MIGRATION);
            this.database = (SalonDatabase) migrationRunner.b();
            SecureStore secureStorePrefs = new SecureStore();
            app.getApplicationContext();
            // Purpose 3 is PURPOSE_ENCRYPT (1) | PURPOSE_DECRYPT (2), which is what the purposes
            // check below demands.
            KeyGenParameterSpec kryoKeyGenParameterSpec = new KeyGenParameterSpec.Builder(
                    "_androidx_security_master_key_",
                    3
            )
                    .setBlockModes(new String[]{"GCM"})
                    .setEncryptionPaddings(new String[]{"NoPadding"})
                    .setKeySize(256)
                    .build();
            if (kryoKeyGenParameterSpec == null) {
                throw new NullPointerException("KeyGenParameterSpec was null after build() check");
            }
            Object masterKeyLock = I2.c_2.a;
            // These checks only restate what the builder above set. Changing the key size, block
            // mode, padding or purposes in the spec makes the constructor throw here.
            if (kryoKeyGenParameterSpec.getKeySize() != 256) {
                StringBuilder keySizeMessage = new StringBuilder();
                keySizeMessage.append("invalid key size, want 256 bits got ");
                keySizeMessage.append(kryoKeyGenParameterSpec.getKeySize());
                keySizeMessage.append(" bits");
                String keySizeText = keySizeMessage.toString();
                throw new IllegalArgumentException(keySizeText);
            }
            if (!Arrays.equals(kryoKeyGenParameterSpec.getBlockModes(), new String[]{"GCM"})) {
                StringBuilder blockModeMessage = new StringBuilder();
                blockModeMessage.append("invalid block mode, want GCM got ");
                String blockModes = Arrays.toString(kryoKeyGenParameterSpec.getBlockModes());
                blockModeMessage.append(blockModes);
                String blockModeText = blockModeMessage.toString();
                throw new IllegalArgumentException(blockModeText);
            }
            if (kryoKeyGenParameterSpec.getPurposes() != 3) {
                StringBuilder purposesMessage = new StringBuilder();
                purposesMessage.append("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ");
                int purposes = kryoKeyGenParameterSpec.getPurposes();
                purposesMessage.append(purposes);
                String purposesText = purposesMessage.toString();
                throw new IllegalArgumentException(purposesText);
            }
            if (!Arrays.equals(kryoKeyGenParameterSpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                StringBuilder paddingMessage = new StringBuilder();
                paddingMessage.append("invalid padding mode, want NoPadding got ");
                String paddings = Arrays.toString(kryoKeyGenParameterSpec.getEncryptionPaddings());
                paddingMessage.append(paddings);
                String paddingText = paddingMessage.toString();
                throw new IllegalArgumentException(paddingText);
            }
            // The spec above never asks for user authentication, so this branch is not taken as
            // written. If it ever is, a validity of 0 or less is rejected.
            if (kryoKeyGenParameterSpec.isUserAuthenticationRequired()) {
                int validityDuration = kryoKeyGenParameterSpec.getUserAuthenticationValidityDurationSeconds();
                if (validityDuration < 1) {
                    throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                }
            }
            Object keyLock = I2.c_2.a;
            // The shared lock stops two concurrent callers from both generating the key. An
            // existing alias is reused, not regenerated, so data already sealed with that key can
            // still be opened.
            synchronized (keyLock) {
                String alias = kryoKeyGenParameterSpec.getKeystoreAlias();
                KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                // An AndroidKeyStore instance must be loaded, with a null parameter, before
                // containsAlias can be called.
                instance.load(null);
                if (!instance.containsAlias(alias)) {
                    try {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(kryoKeyGenParameterSpec);
                        keyGenerator.generateKey();
                    } catch (ProviderException providerError) {
                        String message = providerError.getMessage();
                        throw new GeneralSecurityException(message, providerError);
                    }
                }
            }
            String keystoreAlias = kryoKeyGenParameterSpec.getKeystoreAlias();
            int aeadConfig = I3.a_2.a;
            D3.n_2.g(I3.c_2.b);
            if (!H3.a_2.b.get()) {
                D3.n_2.e(new E3.h_2(9), true);
            }
            E3.a_2.a();
            Context applicationContext = app.getApplicationContext();
            J3.a_2 prefsBuilder = new J3.a_2();
            // The key keyset uses AES256_SIV, a deterministic scheme, so the same preference name
            // always encrypts to the same stored name. Values use AES256_GCM below.
            D3.b_2 protectionAeadHkdfAes256Sivconfig = D3.b_2.a("AES256_SIV");
            prefsBuilder.f = protectionAeadHkdfAes256Sivconfig;
            // Checked before it is stored on the builder. With no context, no keyset can be read
            // or written.
            if (applicationContext == null) {
                throw new IllegalArgumentException("need an Android context");
            }
            prefsBuilder.a = applicationContext;
            String keyKeysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
            prefsBuilder.b = keyKeysetName;
            // Both keysets are kept in the same "salon_secure" file that the encrypted preferences
            // wrap further down.
            String fragmentTag = "salon_secure";
            prefsBuilder.c = fragmentTag;
            String keyUri = W4.o_2.m("android-keystore://", keystoreAlias);
            if (!keyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            prefsBuilder.d = keyUri;
            J3.b_2 encryptedSharedPreferencesBuilder = prefsBuilder.a();
            b3.k_2 keyKeysetHandle;
            // Each keyset handle is fetched while holding that builder's lock.
            synchronized (encryptedSharedPreferencesBuilder) {
                keyKeysetHandle = encryptedSharedPreferencesBuilder.a.c();
            }
            J3.a_2 prefsBuilder2 = new J3.a_2();
            D3.b_2 aes256GcmTemplate = D3.b_2.a("AES256_GCM");
            prefsBuilder2.f = aes256GcmTemplate;
            prefsBuilder2.a = applicationContext;
            String valueKeysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
            prefsBuilder2.b = valueKeysetName;
            prefsBuilder2.c = fragmentTag;
            String valueKeyUri = W4.o_2.m("android-keystore://", keystoreAlias);
            if (!valueKeyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            prefsBuilder2.d = valueKeyUri;
            J3.b_2 encryptedSharedPreferencesBuilder2 = prefsBuilder2.a();
            b3.k_2 valueKeysetHandle;
            synchronized (encryptedSharedPreferencesBuilder2) {
                valueKeysetHandle = encryptedSharedPreferencesBuilder2.a.c();
            }
            // The key handle yields a D3.c_2 and the value handle a D3.a_2. I2.b_2 takes the value
            // primitive before the key primitive, so the two arguments must not be swapped.
            D3.c_2 aeadAesGcmsiv16config4 = (D3.c_2) keyKeysetHandle.I(D3.c_2.class);
            D3.a_2 aeadAesGcm16config2 = (D3.a_2) valueKeysetHandle.I(D3.a_2.class);
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(fragmentTag, 0);
            I2.b_2 encryptedSharedPreferences2 = new I2.b_2(sharedPreferences, aeadAesGcm16config2, aeadAesGcmsiv16config4);
            secureStorePrefs.prefs = encryptedSharedPreferences2;
            this.securePrefs = secureStorePrefs;
            // The repository needs securePrefs and httpClient, so it is built only after both
            // exist.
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
            boldImagePipeline.items = t4.u_2.p;
            this.imagePipeline = boldImagePipeline;
            LiveTvRepository streamApplier = new LiveTvRepository(app, this.database, this.contentRepository);
            this.liveTvRepository = streamApplier;
            CatalogRepository catalogRepository = this.contentRepository;
            // Catalog and live TV depend on each other. The hook is attached after both exist, so
            // the catalog can reach the live TV repository without a constructor cycle.
            LiveTvRefreshHook refreshHook = new LiveTvRefreshHook(streamApplier, null);
            catalogRepository.liveRefreshHook = refreshHook;
            // a selected profile is reset to the default one when profiles are off
            if (!settingsStore.current().profilesEnabled && settingsStore.current().profileId != 0) {
                ResetProfile resetProfile = new ResetProfile(0);
                settingsStore.update(resetProfile);
            }
            // This reads the settings after the possible reset above, so both trackers start from
            // the corrected profile id.
            this.playbackTracker.profileId = settingsStore.current().profileId;
            this.liveTvRepository.profileId = this.prefsStore.current().profileId;
            TorriVelApi torriVelApi = new TorriVelApi();
            // Player settings come from a separate, unencrypted "player" file. Every read has a
            // default, so a fresh install gets a full settings set.
            SharedPreferences disconnectIntent2 = app.getSharedPreferences("player", 0);
            torriVelApi.source = disconnectIntent2;
            boolean passthrough = disconnectIntent2.getBoolean("passthrough", true);
            String bufferName = disconnectIntent2.getString("buffer", null);
            BufferProfile bufferProfile = BufferProfile.NORMAL;
            Object parsedBuffer;
            // A missing key gives null and an unknown name fails valueOf. Both throws are caught,
            // so a bad stored name falls back to the default above instead of stopping startup.
            // The same pattern repeats for each enum setting below.
            try {
                parsedBuffer = BufferProfile.valueOf(bufferName);
            } catch (Throwable error) {
                parsedBuffer = s4.a_2.b(error);
            }
            if (!(parsedBuffer instanceof s4.m_2)) {
                bufferProfile = (BufferProfile) parsedBuffer;
            }
            String engineName = disconnectIntent2.getString("engine", null);
            PlayerType playerType = PlayerType.AUTO;
            Object parsedEngine;
            try {
                parsedEngine = PlayerType.valueOf(engineName);
            } catch (Throwable error) {
                parsedEngine = s4.a_2.b(error);
            }
            if (!(parsedEngine instanceof s4.m_2)) {
                playerType = (PlayerType) parsedEngine;
            }
            String frameRateName = disconnectIntent2.getString("frameRate", null);
            FrameRateMode frameRateMode = FrameRateMode.ALWAYS;
            Object parsedFrameRate;
            try {
                parsedFrameRate = FrameRateMode.valueOf(frameRateName);
            } catch (Throwable error) {
                parsedFrameRate = s4.a_2.b(error);
            }
            if (!(parsedFrameRate instanceof s4.m_2)) {
                frameRateMode = (FrameRateMode) parsedFrameRate;
            }
            String subtitlesName = disconnectIntent2.getString("subtitles", null);
            SubtitleMode subtitleMode = SubtitleMode.FORCED;
            Object parsedSubtitles;
            try {
                parsedSubtitles = SubtitleMode.valueOf(subtitlesName);
            } catch (Throwable error) {
                parsedSubtitles = s4.a_2.b(error);
            }
            if (!(parsedSubtitles instanceof s4.m_2)) {
                subtitleMode = (SubtitleMode) parsedSubtitles;
            }
            int audioDelay = disconnectIntent2.getInt("audioDelay", 0);
            int subtitleDelay = disconnectIntent2.getInt("subtitleDelay", 0);
            String audioLanguage = disconnectIntent2.getString("audioLanguage", "fr");
            // This keeps audioLanguage non-null for PlayerPrefs even when the stored value reads
            // back as null.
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
                parsedSubtitleColor = s4.a_2.b(error);
            }
            if (!(parsedSubtitleColor instanceof s4.m_2)) {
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
            ChannelItem catalogRefresh = ChannelItem.H6;
            Object parsedCatalogRefresh;
            try {
                parsedCatalogRefresh = ChannelItem.valueOf(catalogRefreshName);
            } catch (Throwable error) {
                parsedCatalogRefresh = s4.a_2.b(error);
            }
            if (!(parsedCatalogRefresh instanceof s4.m_2)) {
                catalogRefresh = (ChannelItem) parsedCatalogRefresh;
            }
            String epgRefreshName = disconnectIntent2.getString("epgRefresh", null);
            ChannelItem halfDayIn12 = ChannelItem.H12;
            Object parsedEpgRefresh;
            try {
                parsedEpgRefresh = ChannelItem.valueOf(epgRefreshName);
            } catch (Throwable error) {
                parsedEpgRefresh = s4.a_2.b(error);
            }
            if (!(parsedEpgRefresh instanceof s4.m_2)) {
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
                parsedTrailerPlayer = s4.a_2.b(error);
            }
            if (!(parsedTrailerPlayer instanceof s4.m_2)) {
                trailerPlayerstampClockDS = (TrailerPlayer) parsedTrailerPlayer;
            }
            int trailerAudioDelay = disconnectIntent2.getInt("trailerAudioDelay", 0);
            // The arguments are positional, and many neighbours share a type (booleans, ints,
            // ChannelItem). A swap still compiles but puts values into the wrong settings.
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
            // input and output start as the same object, built from the loaded snapshot.
            torriVelApi.output = torriVelApi.input = U4.L_2.b(snapshotBridgeAccessRecord);
            // A synchronized, insertion-ordered set. Iterating over it still requires holding the
            // set's own lock.
            torriVelApi.state = Collections.synchronizedSet(new LinkedHashSet<>());
            this.playerSettings = torriVelApi;
            // The index selects the service: 0 feeds getLicenseManager, 1 feeds getUpdateManager
            // and 2 feeds getCatalogStore. Keep each index paired with its field. Each one is
            // built on its first getValue.
            this.lazyLibrary = s4.a_2.d(new ServiceInitializer(app, this, 0));
            this.lazyPlaylists = s4.a_2.d(new ServiceInitializer(app, this, 1));
            this.lazyCatalog = s4.a_2.d(new ServiceInitializer(app, this, 2));
            // The scope exists before the tasks launched at the end of the constructor, which run
            // in it.
            this.scope = R4.C_2.a(v4.a_2.i(R4.C_2.d(), R4.K_2.b));
            this.networkMonitor = new NetworkMonitor(app);
            final ContainerHook apiHook = new ContainerHook(this, 1);
            ApiClient apiClient = new ApiClient(this.httpClient, apiHook);
            CategoryMovieSeriesDao repositoryStats = this.database.categoryMovieSeriesDao();
            ProviderRepository repository = new ProviderRepository(apiClient, repositoryStats);
            this.watchlist = repository;
            SessionManager sessionManager = new SessionManager(
                    this.contentRepository,
                    this.watchlist
            );
            this.sessionManager = sessionManager;
            final ContainerHook inputHook = new ContainerHook(this, 2);
            final ContainerHook outputHook = new ContainerHook(this, 3);
            TorriVelApi stateObservingImpl = new TorriVelApi();
            // Unlike the media client, this one reuses httpClient with its 12s/90s settings.
            stateObservingImpl.source = this.httpClient;
            stateObservingImpl.input = inputHook;
            stateObservingImpl.output = outputHook;
            U4.Z_2 stateObservingDelegate = U4.L_2.b(0L);
            stateObservingImpl.state = stateObservingDelegate;
            this.statusSettings = stateObservingImpl;
            this.lazyPlayCount = s4.a_2.d(new ContainerHook(this, 4));
            this.lazySession = s4.a_2.d(new ContainerSupplier(1));
            U4.K_2 bufferedSurfaceFactory4 = U4.L_2.a(0, 1, null, 5);
            this.counterState = bufferedSurfaceFactory4;
            this.lazyPlayer = s4.a_2.d(new ContainerSupplier(0));
            MetadataLookup metadataLookup = new MetadataLookup(this);
            this.appState = metadataLookup;
            CategoryMovieSeriesDao repositoryStats2 = this.database.categoryMovieSeriesDao();
            final ContainerHook syncHook = new ContainerHook(this, 0);
            TorriVelSync homeViewModel = new TorriVelSync(
                    this.statusSettings,
                    this.watchlist,
                    repositoryStats2,
                    this.playbackTracker,
                    this.scope,
                    syncHook
            );
            // Both callbacks are set before homeViewModel is published and before the startup
            // tasks are launched.
            this.playbackTracker.onWatched = new animatedToggleModifier(1, homeViewModel, TorriVelSync.class, "onWatched", "onWatched(Lcom/dalvetix/tv/data/PlayRequest;)V", 0, 3);
            Class<TorriVelSync> ownerClass = TorriVelSync.class;
            this.playbackTracker.onFavorite = new FavoriteRef(3, 0, ownerClass, homeViewModel, "onFavorite", "onFavorite(Ljava/lang/String;IZ)V");
            this.homeViewModel = homeViewModel;
            R4.C_2.y(this.scope, null, null, new StartupTask(app, this, null), 3);
            R4.C_2.y(this.scope, null, null, new InitialSyncTask(this, null), 3);
            SharedPreferences migrationList2 = app.getSharedPreferences("fixes", 0);
            // one-time cleanup of kids profile favorites
            if (!migrationList2.getBoolean("kidsFavCleanup1", false)) {
                R4.C_2.y(this.scope, null, null, new KidsFavoritesCleanupTask(this, migrationList2, null), 3);
            }
        } catch (Throwable error) {
            // sneakyThrow never returns. The throw keyword marks this path as ending, so the final
            // fields need no assignment on it.
            throw sneakyThrow(error);
        }
    }

    public final CatalogRepository getContentRepository() {
        return this.contentRepository;
    }

    /**
     * The first call to any lazy getter builds that service.
     */
    public final LicenseManager getLicenseManager() {
        return (LicenseManager) this.lazyLibrary.getValue();
    }

    public final CatalogStore getCatalogStore() {
        return (CatalogStore) this.lazyCatalog.getValue();
    }

    public final ProviderRepository getWatchlist() {
        return this.watchlist;
    }

    public final SessionState getSessionState() {
        return (SessionState) this.lazySession.getValue();
    }

    public final UpdateManager getUpdateManager() {
        return (UpdateManager) this.lazyPlaylists.getValue();
    }

    /**
     * The new profile id is stored in prefsStore first, then copied to both trackers. The catalog
     * store then gets the selected id and that profile's stored item set.
     */
    public final void setSyncInterval(int i) {
        this.prefsStore.update(new SelectProfile(i, 0));
        this.playbackTracker.profileId = i;
        this.liveTvRepository.profileId = i;
        // Reading the catalog store here creates it if it does not exist yet.
        CatalogStore halo2Palette = this.getCatalogStore();
        U4.Z_2 probeObjectArray = halo2Palette.selectedProfile;
        Integer num = Integer.valueOf(i);
        probeObjectArray.i(null, num);
        U4.Z_2 stateFlow = halo2Palette.profileItems;
        String key = CatalogStore.keyFor(i);
        e5.D_2 json = e5.D_2.a;
        Set stored = (Set) halo2Palette.read(key, new e5.c_2());
        // When nothing is stored for the profile, t4.w_2.p is used instead, so profileItems never
        // receives null.
        Set mutableDelegate = stored == null ? t4.w_2.p : stored;
        stateFlow.i(null, mutableDelegate);
    }

    // lets the constructor propagate checked keystore exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
