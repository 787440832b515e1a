/*
 * Describes one row of the movies table, keyed by streamId, with indexes on categoryId, groupKey,
 * added, searchKey and tmdbId. The main constructor rejects null for the six @NonNull strings and
 * stores all fifteen fields. The @Ignore constructor takes an extra mask and forwards to it, so
 * Room builds rows only through the main one. equals, hashCode and toString cover every field, so
 * two instances built from the same row compare equal.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "movies", indices = {@Index("categoryId"), @Index("groupKey"), @Index("added"),
        @Index("searchKey"), @Index("tmdbId")})
public final class MovieEntity
{
    public final String categoryId;

    public final String directUrl;

    @NonNull

    public final String ext;

    @NonNull

    public final String groupKey;

    public final String poster;

    @NonNull

    public final String searchKey;

    @PrimaryKey

    public final int streamId;

    // Nullable, and compared through Double.equals, so NaN equals NaN and 0.0 differs from -0.0; a
    // null rating hashes like 0.0.
    public final Double rating;

    @NonNull

    public final String name;

    @NonNull

    public final String title;

    @NonNull

    public final String tags;

    // SchemaMigration type 2 creates the matching index_movies_tmdbId index.
    public final String tmdbId;

    // SchemaMigration type 1 adds this column with default 0, the same value the mask constructor
    // falls back to.
    public final int quality;

    public final Integer year;

    public final long added;

    // Room rebuilds rows through this constructor, matching its parameters to the fields by name.
    public MovieEntity(
            int streamId,
            String name,
            String title,
            Integer year,
            String searchKey,
            String groupKey,
            String tags,
            String poster,
            Double rating,
            String categoryId,
            String ext,
            long added,
            String tmdbId,
            String directUrl,
            int quality)
    {
        // Six strings are checked; year, poster, rating, categoryId, tmdbId and directUrl may be
        // null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(groupKey, "groupKey");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(ext, "ext");

        this.streamId = streamId;
        this.name = name;
        this.title = title;
        this.year = year;
        this.searchKey = searchKey;
        this.groupKey = groupKey;
        this.tags = tags;
        this.poster = poster;
        this.rating = rating;
        this.categoryId = categoryId;
        this.ext = ext;
        this.added = added;
        this.tmdbId = tmdbId;
        this.directUrl = directUrl;
        this.quality = quality;
    }

    // Uses the defaults for directUrl and quality when their bits are set in the mask
    @Ignore
    public MovieEntity(
            int streamId,
            String name,
            String title,
            Integer year,
            String searchKey,
            String groupKey,
            String tags,
            String poster,
            Double rating,
            String categoryId,
            String ext,
            long added,
            String tmdbId,
            String directUrl,
            int quality,
            int mask)
    {
        // Only bits 8192 and 16384 are read, and other bits are ignored. Example: mask 8192 gives
        // a null directUrl and keeps quality, and mask 24576 (8192 + 16384) gives null and 0.
        this(
                streamId, name, title, year, searchKey, groupKey, tags,
                poster, rating, categoryId, ext, added, tmdbId,
                (mask & 8192) != 0 ? null : directUrl,
                (mask & 16384) != 0 ? 0 : quality);
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result;

        if (this == other)
        {
            result = true;
        }
        else if (!(other instanceof MovieEntity))
        {
            result = false;
        }
        else
        {
            MovieEntity that = (MovieEntity) other;

            // Fields are compared in constructor order and the first mismatch yields false.
            // Intrinsics.areEqual is null-safe, so two null years or posters count as equal.
            if (this.streamId != that.streamId)
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.name, that.name))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.title, that.title))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.year, that.year))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.searchKey, that.searchKey))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.groupKey, that.groupKey))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.tags, that.tags))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.poster, that.poster))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.rating, that.rating))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.categoryId, that.categoryId))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.ext, that.ext))
            {
                result = false;
            }
            else if (this.added != that.added)
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.tmdbId, that.tmdbId))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.directUrl, that.directUrl))
            {
                result = false;
            }
            else if (this.quality != that.quality)
            {
                result = false;
            }
            else
            {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode()
    {
        int result = 0;
        int streamId = Integer.hashCode(this.streamId);

        // Folds fields in constructor order, multiplying the running value by 31 before each
        // field's hash is added.
        int result_1 = 31 * streamId + this.name.hashCode();
        result_1 = 31 * result_1 + this.title.hashCode();

        Integer year = this.year;
        if (year == null)
        {
            year = 0;
        }
        result_1 = 31 * result_1 + year.hashCode();

        result_1 = 31 * result_1 + this.searchKey.hashCode();
        result_1 = 31 * result_1 + this.groupKey.hashCode();
        result_1 = 31 * result_1 + this.tags.hashCode();

        // null fields count as 0, which is also the hash of "" and 0.0
        String value = this.poster;
        if (value == null)
        {
            value = "";
        }
        result_1 = 31 * result_1 + value.hashCode();

        Double rating = this.rating;
        if (rating == null)
        {
            rating = 0.0;
        }
        result_1 = 31 * result_1 + rating.hashCode();

        value = this.categoryId;
        if (value == null)
        {
            value = "";
        }
        result_1 = 31 * result_1 + value.hashCode();

        result_1 = 31 * result_1 + this.ext.hashCode();
        // Long.hashCode XORs the high and low 32 bits, so added 5 hashes to 5.
        result_1 = 31 * result_1 + Long.hashCode(this.added);

        value = this.tmdbId;
        if (value == null)
        {
            value = "";
        }
        result_1 = 31 * result_1 + value.hashCode();

        value = this.directUrl;
        // A null directUrl leaves result at its starting 0.
        if (value != null)
        {
            result = value.hashCode();
        }

        // directUrl's hash joins the running value without its own ×31 step, then the sum is
        // multiplied by 31 and quality added. Example: running value 10, a null directUrl and
        // quality 2 give 2 + 31 * 10 = 312.
        return this.quality + 31 * (result_1 + result);
    }

    @Override
    public final String toString()
    {
        StringBuilder str = new StringBuilder("MovieEntity(streamId=");
        str.append(this.streamId);
        str.append(", name=");
        str.append(this.name);
        str.append(", title=");
        str.append(this.title);
        str.append(", year=");
        str.append(this.year);
        str.append(", searchKey=");
        str.append(this.searchKey);
        str.append(", groupKey=");
        str.append(this.groupKey);
        str.append(", tags=");
        str.append(this.tags);
        str.append(", poster=");
        str.append(this.poster);
        str.append(", rating=");
        str.append(this.rating);
        str.append(", categoryId=");
        str.append(this.categoryId);
        str.append(", ext=");
        str.append(this.ext);
        str.append(", added=");
        str.append(this.added);
        str.append(", tmdbId=");
        str.append(this.tmdbId);
        str.append(", directUrl=");
        str.append(this.directUrl);
        str.append(", quality=");
        str.append(this.quality);
        str.append(")");

        return str.toString();
    }
}
