/*
 * Describes one row of the series table, keyed by seriesId, with indexes on categoryId, groupKey,
 * lastModified, searchKey and tmdbId. The constructor rejects null name, title, searchKey,
 * groupKey and tags and stores all sixteen fields, while the other strings, year and rating may be
 * null. equals, hashCode and toString each cover every field.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "series", indices = {@Index("categoryId"), @Index("groupKey"), @Index("lastModified"),
        @Index("searchKey"), @Index("tmdbId")})
public final class SeriesEntity
{
    public final String backdrop;

    public final String categoryId;

    public final String cover;

    public final String genre;

    @NonNull

    public final String groupKey;

    @NonNull

    public final String searchKey;

    @PrimaryKey

    public final int seriesId;

    public final String plot;

    // Compared through Double.equals, so NaN equals NaN and 0.0 differs from -0.0; a null rating
    // hashes like 0.0.
    public final Double rating;

    @NonNull

    public final String name;

    @NonNull

    public final String title;

    // SchemaMigration type 0 adds this column with default '', and the constructor rejects null
    // here.
    @NonNull

    public final String tags;

    public final String tmdbId;

    // SchemaMigration type 1 adds this column with default 0.
    public final int quality;

    public final Integer year;

    public final long lastModified;

    // Room rebuilds rows through this constructor, matching its parameters to the fields by name.
    public SeriesEntity(
            int seriesId,
            String name,
            String title,
            Integer year,
            String searchKey,
            String groupKey,
            String cover,
            String backdrop,
            String plot,
            String genre,
            Double rating,
            String categoryId,
            long lastModified,
            String tmdbId,
            String tags,
            int quality)
    {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(groupKey, "groupKey");
        Intrinsics.checkNotNullParameter(tags, "tags");

        this.seriesId = seriesId;
        this.name = name;
        this.title = title;
        this.year = year;
        this.searchKey = searchKey;
        this.groupKey = groupKey;

        this.cover = cover;
        this.backdrop = backdrop;
        this.plot = plot;
        this.genre = genre;

        this.rating = rating;

        this.categoryId = categoryId;
        this.lastModified = lastModified;

        this.tmdbId = tmdbId;
        this.tags = tags;
        this.quality = quality;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result;

        if (this == other)
        {
            result = true;
        }
        else if (!(other instanceof SeriesEntity))
        {
            result = false;
        }
        else
        {
            SeriesEntity that = (SeriesEntity) other;

            // The first differing field, in constructor order, yields false. Intrinsics.areEqual
            // is null-safe, so two null plots count as equal.
            if (this.seriesId != that.seriesId)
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
            else if (!Intrinsics.areEqual(this.cover, that.cover))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.backdrop, that.backdrop))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.plot, that.plot))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.genre, that.genre))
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
            else if (this.lastModified != that.lastModified)
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.tmdbId, that.tmdbId))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.tags, that.tags))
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
        int seriesId = Integer.hashCode(this.seriesId);

        // Folds fields in constructor order, multiplying the running value by 31 before each
        // field's hash is added.
        int result_1 = 31 * seriesId + this.name.hashCode();
        result_1 = 31 * result_1 + this.title.hashCode();

        Integer year = this.year;
        if (year == null)
        {
            year = 0;
        }
        result_1 = 31 * result_1 + year.hashCode();

        result_1 = 31 * result_1 + this.searchKey.hashCode();
        result_1 = 31 * result_1 + this.groupKey.hashCode();

        // null fields count as 0, which is also the hash of "" and 0.0
        String value = this.cover;
        if (value == null)
        {
            value = "";
        }
        result_1 = 31 * result_1 + value.hashCode();

        value = this.backdrop;
        if (value == null)
        {
            value = "";
        }
        result_1 = 31 * result_1 + value.hashCode();

        value = this.plot;
        if (value == null)
        {
            value = "";
        }
        result_1 = 31 * result_1 + value.hashCode();

        value = this.genre;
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

        // Long.hashCode XORs the high and low halves, so lastModified 7 hashes to 7.
        result_1 = 31 * result_1 + Long.hashCode(this.lastModified);

        value = this.tmdbId;
        // A null tmdbId leaves result at 0.
        if (value != null)
        {
            result = value.hashCode();
        }

        // tmdbId's hash joins the running value without its own ×31 step, then tags and quality
        // each follow one ×31. Example: running value 1, a null tmdbId, tags "" and quality 3 give
        // 3 + (1 * 31 + 0) * 31 = 964.
        return this.quality + (((result_1 + result) * 31) + this.tags.hashCode()) * 31;
    }

    @Override
    public final String toString()
    {
        StringBuilder str = new StringBuilder("SeriesEntity(seriesId=");
        str.append(this.seriesId);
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
        str.append(", cover=");
        str.append(this.cover);
        str.append(", backdrop=");
        str.append(this.backdrop);
        str.append(", plot=");
        str.append(this.plot);
        str.append(", genre=");
        str.append(this.genre);
        str.append(", rating=");
        str.append(this.rating);
        str.append(", categoryId=");
        str.append(this.categoryId);
        str.append(", lastModified=");
        str.append(this.lastModified);
        str.append(", tmdbId=");
        str.append(this.tmdbId);
        str.append(", tags=");
        str.append(this.tags);
        str.append(", quality=");
        str.append(this.quality);
        str.append(")");

        return str.toString();
    }
}
