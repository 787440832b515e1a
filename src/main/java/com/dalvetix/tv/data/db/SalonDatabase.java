/*
 * Room database that declares ten entity tables at schema version 5 with schema export off, three
 * abstract DAO accessors that SalonDatabase_Impl implements, and four SchemaMigration constants.
 */
package com.dalvetix.tv.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.database.CategoryEntity;
import app.database.CategoryMovieSeriesDao;
import app.database.ChannelDao;
import app.database.EpgEntity;
import app.database.FavoriteEntity;
import app.database.InfoCacheEntity;
import app.database.LiveChannelEntity;
import app.database.MetaEntity;
import app.database.MovieEntity;
import app.database.MovieItemHandler;
import app.database.ProgressEntity;
import app.database.RecentChannelEntity;
import app.database.SchemaMigration;
import app.database.SeriesEntity;

/**
 * The migrations below step one version at a time, so a database at version 2 needs MIGRATION_2_3,
 * MIGRATION_3_4 and MIGRATION_4_5 applied in that order to reach 5.
 */
@Database(
        entities = {CategoryEntity.class, MovieEntity.class, SeriesEntity.class, ProgressEntity.class,
                FavoriteEntity.class, InfoCacheEntity.class, MetaEntity.class, LiveChannelEntity.class,
                EpgEntity.class, RecentChannelEntity.class},
        version = 5,
        exportSchema = false)
public abstract class SalonDatabase extends RoomDatabase {

    // In SalonDatabase_Impl each accessor returns one DAO per database instance, created on its
    // first call.
    public abstract CategoryMovieSeriesDao primaryDao();

    public abstract MovieItemHandler secondaryDao();

    public abstract ChannelDao tertiaryDao();

    // Migrations manuelles entre versions successives du schéma
    public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(1, 2, 0);
    // The third constructor argument differs for each migration (0 to 3) and goes to
    // SchemaMigration as given.
    public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3, 1);
    public static final SchemaMigration MIGRATION_3_4 = new SchemaMigration(3, 4, 2);
    public static final SchemaMigration MIGRATION_4_5 = new SchemaMigration(4, 5, 3);
}
