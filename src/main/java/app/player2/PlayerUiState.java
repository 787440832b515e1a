/*
 * Immutable snapshot of the player screen, published through the controller's MutableStateFlow.
 * Each change makes a new instance through copyWith with a bit mask that picks which fields keep
 * their current value. Value-based equals and hashCode over all thirteen fields let the flow drop
 * an update equal to the current state.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

/** État graphique du lecteur (options exposées à l’interface, etc.). */
public final class PlayerUiState {
    public final PlayerBackend engine;
    public final boolean playing;
    public final boolean buffering;
    public final long positionMs;
    public final long durationMs;
    public final long bufferedMs;
    /**
     * 0-based index into the controller's source list; sourceCount is fixed when the first state
     * is built.
     */
    public final int sourceIndex;
    public final int sourceCount;
    /**
     * notice and error are null when there is none; copyWith with a null argument and the bit open
     * clears them.
     */
    public final String notice;
    public final String error;
    public final boolean ended;
    public final MediaInfo info;
    /**
     * Counter bumped on each TracksChanged, so collectors can tell that the track lists changed.
     */
    public final int tracksVersion;

    public PlayerUiState(PlayerBackend engine,
                         boolean playing,
                         boolean buffering,
                         long positionMs,
                         long durationMs,
                         long bufferedMs,
                         int sourceIndex,
                         int sourceCount,
                         String notice,
                         String error,
                         boolean ended,
                         MediaInfo info,
                         int tracksVersion) {
        // Only engine and info must be non-null, so a copyWith whose mask opens bit 1 or 2048 has
        // to pass non-null values for them.
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(info, "info");
        this.engine = engine;
        this.playing = playing;
        this.buffering = buffering;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.bufferedMs = bufferedMs;
        this.sourceIndex = sourceIndex;
        this.sourceCount = sourceCount;
        this.notice = notice;
        this.error = error;
        this.ended = ended;
        this.info = info;
        this.tracksVersion = tracksVersion;
    }

    /** Copie ; chaque bit de {@code mask} garde la valeur actuelle du champ correspondant. */
    public static PlayerUiState copyWith(
            PlayerUiState state,
            PlayerBackend engine,
            boolean playing,
            boolean buffering,
            long positionMs,
            long durationMs,
            long bufferedMs,
            int sourceIndex,
            String notice,
            String error,
            boolean ended,
            MediaInfo info,
            int tracksVersion,
            int mask
    ) {
        // Bit values: 1 engine, 2 playing, 4 buffering, 8 positionMs, 16 durationMs, 32
        // bufferedMs, 64 sourceIndex, 256 notice, 512 error, 1024 ended, 2048 info, 4096
        // tracksVersion. Example: mask 8183 is 8191 minus 8, so only positionMs comes from the
        // arguments and every other field is copied.
        PlayerBackend newEngine = ((mask & 1) != 0 ? state.engine : engine);
        boolean newPlaying = ((mask & 2) != 0 ? state.playing : playing);
        boolean newBuffering = ((mask & 4) != 0 ? state.buffering : buffering);
        long newPositionMs = ((mask & 8) != 0 ? state.positionMs : positionMs);
        long newDurationMs = ((mask & 16) != 0 ? state.durationMs : durationMs);
        long newBufferedMs = ((mask & 32) != 0 ? state.bufferedMs : bufferedMs);
        int newSourceIndex = ((mask & 64) != 0 ? state.sourceIndex : sourceIndex);
        // No bit is read here (128 is unused), so every copy keeps the count given at
        // construction; only the constructor can set a new one.
        int newSourceCount = state.sourceCount;
        String newNotice = ((mask & 256) != 0 ? state.notice : notice);
        String newError = ((mask & 512) != 0 ? state.error : error);
        boolean newEnded = ((mask & 1024) != 0 ? state.ended : ended);
        MediaInfo newInfo = ((mask & 2048) != 0 ? state.info : info);
        int newTracksVersion = ((mask & 4096) != 0 ? state.tracksVersion : tracksVersion);
        // Always a new object, so the flow's compareAndSet sees a fresh value, while equals still
        // decides whether anything changed.
        return new PlayerUiState(
                newEngine, newPlaying, newBuffering, newPositionMs, newDurationMs, newBufferedMs, newSourceIndex,
                newSourceCount, newNotice, newError, newEnded, newInfo, newTracksVersion);
    }

    public final String getError() {
        return this.error;
    }

    public final String getNotice() {
        return this.notice;
    }

    public final long getPositionMs() {
        return this.positionMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerUiState)) {
            return false;
        }
        PlayerUiState state = (PlayerUiState) other;
        // Compares every field; the engine enum by identity, notice, error and info through
        // null-safe areEqual.
        if (this.engine != state.engine) {
            return false;
        }
        if (this.playing != state.playing) {
            return false;
        }
        if (this.buffering != state.buffering) {
            return false;
        }
        if (this.positionMs != state.positionMs) {
            return false;
        }
        if (this.durationMs != state.durationMs) {
            return false;
        }
        if (this.bufferedMs != state.bufferedMs) {
            return false;
        }
        if (this.sourceIndex != state.sourceIndex) {
            return false;
        }
        if (this.sourceCount != state.sourceCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notice, state.notice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, state.error)) {
            return false;
        }
        if (this.ended != state.ended) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, state.info)) {
            return false;
        }
        return this.tracksVersion == state.tracksVersion;
    }

    @Override
    public final int hashCode() {
        // Folds the same thirteen fields in declaration order with factor 31, so states that are
        // equal always hash alike.
        int hash = (this.engine.hashCode() * 31 + Boolean.hashCode(this.playing)) * 31 + Boolean.hashCode(this.buffering);
        hash = (hash * 31 + Long.hashCode(this.positionMs)) * 31;
        hash = (hash + Long.hashCode(this.durationMs)) * 31;
        hash = (hash + Long.hashCode(this.bufferedMs)) * 31;
        hash = (hash + Integer.hashCode(this.sourceIndex)) * 31;
        hash = (hash + Integer.hashCode(this.sourceCount)) * 31;
        hash = (hash + (this.notice == null ? 0 : this.notice.hashCode())) * 31;
        hash = ((hash + (this.error != null ? this.error.hashCode() : 0)) * 31 + Boolean.hashCode(this.ended)) * 31;
        hash = (this.info.hashCode() + hash) * 31;
        return Integer.hashCode(this.tracksVersion) + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PlayerUiState(engine=").append(this.engine).append(", playing=").append(this.playing)
                .append(", buffering=").append(this.buffering).append(", positionMs=").append(this.positionMs)
                .append(", durationMs=").append(this.durationMs).append(", bufferedMs=").append(this.bufferedMs)
                .append(", sourceIndex=").append(this.sourceIndex).append(", sourceCount=").append(this.sourceCount)
                .append(", notice=").append(this.notice).append(", error=").append(this.error)
                .append(", ended=").append(this.ended).append(", info=").append(this.info)
                .append(", tracksVersion=").append(this.tracksVersion).append(")").toString();
    }
}
