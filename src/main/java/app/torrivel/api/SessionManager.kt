package app.torrivel.api

import app.catalog2.CatalogRepository
import app.tmdb.TmdbRepository

/** Joins the provider catalogue and the TMDB metadata for the screens that need both. */
class SessionManager(
    val catalog: CatalogRepository,
    val metadata: TmdbRepository,
)
