/*
 * Turns each incoming Action into navigation or playback. ActionHandler is the collector of
 * actionChannel: every non-null value is first reset to null, then handled once the navigation
 * graph has left the profile picker. Live channels and exact title matches go to the player,
 * movies play, series open their details, people open an actor page, and reminders are stored in
 * catalogStore. When nothing matches, most branches fall back to the search screen with the query
 * left in historyStore.pendingQuery.
 */
package app.actions

import android.content.Context
import androidx.navigation.NavController
import app.torrivel.api.navigateToDetails
import app.torrivel.api.openPlayerOrReplay
import app.catalog2.Action
import app.catalog2.ActorTarget
import app.catalog2.BrowseTarget
import app.catalog2.findMatchingItem
import app.catalog2.LiveTarget
import app.catalog2.Play
import app.catalog2.MovieEntry
import app.catalog2.SeriesEntry
import app.catalog2.Remind
import app.catalog2.Reminder
import app.catalog2.Resume
import app.catalog2.resolveContent
import app.catalog2.Search
import app.catalog2.searchPriority
import app.core.TitleParser
import app.guide.ContentBuilder
import app.tmdb.SearchFetch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The constructor value action is only ever compared with "setup"; while it equals that, every
 * incoming action is cleared from the channel and dropped rather than deferred.
 */
class ActionHandler(
    private val actionChannel: MutableStateFlow<Action?>,
    private val action: String,
    private val screen: NavController,
    private val state: AppContainer,
    private val session: CoroutineScope,
    private val context: Context
) : FlowCollector<Action?> {
    /**
     * Delegating to handle lets the instance be passed straight to Flow.collect, as ActionLauncher
     * does.
     */
    override suspend fun emit(value: Action?) = handle(value)

    suspend fun handle(action: Action?) {
        if (action == null) return
        // Resetting the state flow to null keeps an action from being handled again; the null this
        // emits is ignored by the check above.
        actionChannel.value = null
        if (this.action == "setup") return

        // Wait until the navigation graph has a destination other than the profile picker
        screen.currentBackStackEntryFlow.first { it.destination.route != "profiles" }

        when (action) {
            is LiveTarget -> {
                // The channel is looked up by streamId first, then by name through
                // findMatchingItem; if both fail, the live screen opens and handling ends there.
                val channel = action.streamId?.let { state.liveTvRepository.channelDao.findByStreamId(it) }
                    ?: action.name?.let { findMatchingItem(state, it) }
                    ?: return screen.navigate("live")
                // Any open player is popped first, so the new playback starts from the screen
                // beneath it rather than stacking a second player.
                popIfPlayer(screen)
                state.imagePipeline.submit(state.liveTvRepository.channelDao.findByCategory(channel.categoryId), channel)
                ContentBuilder.loadLiveChannels(state, channel)?.let { request ->
                    openPlayerOrReplay(state, screen, context, request)
                }
            }
            is Play -> {
                // A fuzzy match is kept only if it equals the normalized query once spaces are
                // removed; for example, a searchKey of "news 24" matches if normalizeTitle yields
                // "news24".
                val match = findMatchingItem(state, action.query)
                    ?.takeIf { it.searchKey.replace(" ", "") == TitleParser.normalizeTitle(action.query).replace(" ", "") }

                when {
                    match != null -> {
                        popIfPlayer(screen)
                        state.imagePipeline.submit(state.liveTvRepository.channelDao.findByCategory(match.categoryId), match)
                        ContentBuilder.loadLiveChannels(state, match)?.let { request ->
                            openPlayerOrReplay(state, screen, context, request)
                        }
                    }

                    else -> {
                        // runCatching turns any failure of searchPriority into a null result,
                        // which is then handled the same way as an empty one.
                        val result = session.runCatching {
                            state.sessionManager.searchPriority(action.query) { true }
                        }.getOrNull()

                        when (val first = result?.firstOrNull()) {
                            is MovieEntry -> {
                                popIfPlayer(screen)
                                ContentBuilder.buildMovie(state, first.value, false)
                                    ?.let { request ->
                                        openPlayerOrReplay(
                                            state,
                                            screen,
                                            context,
                                            request
                                        )
                                    }
                            }
                            is SeriesEntry -> {
                                navigateToDetails(screen, "series", first.value.seriesId)
                            }
                            // No search hit, or the search failed: the query is parked in
                            // pendingQuery before the search screen opens, the same fallback that
                            // Search and ActorTarget use.
                            null -> {
                                state.historyStore.pendingQuery = action.query
                                screen.navigate("search")
                            }
                        }
                    }
                }
            }

            is Search -> {
                state.historyStore.pendingQuery = action.query
                screen.navigate("search")
            }

            is ActorTarget -> {
                // The first hit of a page-1 person search supplies the actor id; a failed fetch,
                // an empty list or a non-numeric id all fall back to a text search on the name.
                val hits = session.runCatching {
                    SearchFetch(state.tmdbRepository, "person", action.name, 1).fetch()
                }.getOrNull()
                val actorId = hits?.firstOrNull()?.id?.toIntOrNull()
                if (actorId != null) {
                    screen.navigate("actor/$actorId")
                } else {
                    state.historyStore.pendingQuery = action.name
                    screen.navigate("search")
                }
            }

            is BrowseTarget -> {
                navigateToDetails(screen, action.route, action.id)
            }

            is Remind -> {
                // Each lookup that returns null ends handling silently: an unknown stream, a
                // channel without an epgId, or no programme found at action.start.
                val channel = state.liveTvRepository.channelDao.findByStreamId(action.streamId) ?: return
                val epgId = channel.epgId ?: return
                val entity = state.liveTvRepository.channelDao.epgAt(epgId, action.start) ?: return
                // Skip programmes that already have a reminder
                if (state.catalogStore.reminders.value.any {
                        // The duplicate check uses the programme's own start, not action.start, so
                        // two requests that epgAt resolves to the same programme store only one
                        // reminder.
                        it.streamId == channel.streamId && it.start == entity.start
                    }
                ) return
                state.catalogStore.add(
                    Reminder(channel.streamId, channel.name, channel.logo, entity.title, entity.start, entity.stop, 0)
                )
            }

            is Resume -> resolveContent(state, action.key)?.let {
                popIfPlayer(screen)
                openPlayerOrReplay(state, screen, context, it)
            }
        }
    }

    companion object {
        /**
         * Pops exactly one entry, and only when the current route is "player".
         */
        fun popIfPlayer(screen: NavController) {
            if (screen.currentDestination?.route == "player") {
                screen.popBackStack()
            }
        }
    }
}
