/*
 * Concrete SalonDatabase that supplies Room's plumbing: an n_2 over the ten table names, an open
 * helper built from the config with a SchemaCallback and two fixed identity strings, empty
 * auto-migration data, and lazily created DAOs. Each DAO getter uses a volatile field with
 * double-checked locking on this, so only one instance of each DAO is made even when several
 * threads call it first at the same time.
 */
package com.dalvetix.tv.data.db;

import E2.g_2;
import E2.n_2;
import E2.y_2;

import J2.b_2;
import J2.d_2;

import app.database.CategoryMovieSeriesDao;
import app.database.ChannelDao;
import app.database.MovieItemHandler;
import app.schema.SchemaCallback;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SalonDatabase_Impl extends SalonDatabase {
  /**
   * Volatile, so a DAO written inside the synchronized block is seen fully built by threads that
   * read the field without the lock.
   */
  public volatile MovieItemHandler _secondaryDao;

  public volatile ChannelDao _tertiaryDao;

  public volatile CategoryMovieSeriesDao _primaryDao;

  // Suivi d'invalidation de toutes les tables de la base
  @Override
  public n_2 d() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The ten names match the ten entity classes on SalonDatabase one to one; both maps are empty
    // because no shadow tables or views are declared.
    return new n_2(this, shadowTablesMap, viewTables, "categories", "movies", "series", "progress", "favorites", "info_cache", "meta", "live_channels", "epg", "recent_channels");
  }

  // Ouverture de la base, avec les hachages d'identité du schéma
  @Override
  public d_2 e(final g_2 config) {
    // The open callback wraps the config, a SchemaCallback bound to this database and two fixed
    // identity strings, and is then passed into the sqlite config below.
    final y_2 _openCallback = new y_2(config, new SchemaCallback(this), "b663f0d5d8a4255e20bc4ed870cd0386", "e23afca32f4f416d2e7152154e0f6732");
    final Context context = config.a;
    final b_2 _sqliteConfig = new b_2(context, config.b, _openCallback, false, false);
    final d_2 _helper = config.c.w(_sqliteConfig);
    return _helper;
  }

  @Override
  public List f(final LinkedHashMap autoMigrationSpecsMap) {
    // No auto-migration is declared, so the spec map passed in is ignored and the list is empty.
    return new ArrayList<>();
  }

  @Override
  public Set h() {
    final Set autoMigrationSpecsSet = new HashSet<>();
    return autoMigrationSpecsSet;
  }

  @Override
  public Map i() {
    // Each DAO class maps to an empty list of type converters.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryMovieSeriesDao.class, Collections.emptyList());
    _typeConvertersMap.put(MovieItemHandler.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public CategoryMovieSeriesDao primaryDao() {
    // Fast path without the lock once the field is set; the second null check inside synchronized
    // stops two threads that both saw null from each creating a DAO.
    if (_primaryDao != null) {
      return _primaryDao;
    } else {
      synchronized(this) {
        if(_primaryDao == null) {
          _primaryDao = new CategoryMovieSeriesDao(this);
        }
        return _primaryDao;
      }
    }
  }

  @Override
  public MovieItemHandler secondaryDao() {
    // Same double-checked locking as primaryDao.
    if (_secondaryDao != null) {
      return _secondaryDao;
    } else {
      synchronized(this) {
        if(_secondaryDao == null) {
          _secondaryDao = new MovieItemHandler(this);
        }
        return _secondaryDao;
      }
    }
  }

  @Override
  public ChannelDao tertiaryDao() {
    // Same double-checked locking as primaryDao.
    if (_tertiaryDao != null) {
      return _tertiaryDao;
    } else {
      synchronized(this) {
        if(_tertiaryDao == null) {
          _tertiaryDao = new ChannelDao(this);
        }
        return _tertiaryDao;
      }
    }
  }
}
