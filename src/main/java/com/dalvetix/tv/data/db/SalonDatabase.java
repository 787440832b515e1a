package com.dalvetix.tv.data.db;

import E2.s_2;

import app.database.CategoryMovieSeriesDao;
import app.database.ChannelDao;
import app.database.MovieItemHandler;
import app.database.SchemaMigration;

public abstract class SalonDatabase extends s_2 {

    public abstract CategoryMovieSeriesDao primaryDao();

    public abstract MovieItemHandler secondaryDao();

    public abstract ChannelDao tertiaryDao();

    // Migrations manuelles entre versions successives du schéma
    public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(1, 2, 0);
    public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3, 1);
    public static final SchemaMigration MIGRATION_3_4 = new SchemaMigration(3, 4, 2);
    public static final SchemaMigration MIGRATION_4_5 = new SchemaMigration(4, 5, 3);
}
