/*
 * Describes one row of the progress table, whose primary key is the pair profileId and key, so
 * each profile holds at most one row per key. The constructor rejects null key, kind, title and
 * ext, while seriesId, subtitle and image may be null. equals and hashCode both use all thirteen
 * fields, so rows that differ only in positionMs or updatedAt are unequal.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "progress", primaryKeys = {"profileId", "key"})
public final class ProgressEntity
{
    public final String image;

    @NonNull

    public final String key;

    @NonNull

    public final String kind;

    @NonNull

    public final String ext;

    // Nothing here ties durationMs to positionMs; both are stored as given.
    public final long durationMs;

    public final int contentId;

    // Last term in hashCode through Boolean.hashCode: 1231 for true, 1237 for false.
    public final boolean finished;

    public final String subtitle;

    public final int profileId;

    public final long positionMs;

    public final Integer seriesId;

    @NonNull

    public final String title;

    public final long updatedAt;

    // Room rebuilds rows through this constructor, matching its parameters to the fields by name.
    public ProgressEntity(
            int profileId,
            String key,
            String kind,
            int contentId,
            Integer seriesId,
            String title,
            String subtitle,
            String image,
            String ext,
            long positionMs,
            long durationMs,
            long updatedAt,
            boolean finished)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(ext, "ext");

        this.profileId = profileId;
        this.key = key;
        this.kind = kind;
        this.contentId = contentId;
        this.seriesId = seriesId;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.ext = ext;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.updatedAt = updatedAt;
        this.finished = finished;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result;

        if (this == other)
        {
            result = true;
        }
        else if (!(other instanceof ProgressEntity))
        {
            result = false;
        }
        else
        {
            ProgressEntity that = (ProgressEntity) other;

            // The key fields are compared first and the first mismatch returns false.
            // Intrinsics.areEqual treats two nulls as equal.
            if (this.profileId != that.profileId)
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.key, that.key))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.kind, that.kind))
            {
                result = false;
            }
            else if (this.contentId != that.contentId)
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.seriesId, that.seriesId))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.title, that.title))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.subtitle, that.subtitle))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.image, that.image))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.ext, that.ext))
            {
                result = false;
            }
            else if (this.positionMs != that.positionMs)
            {
                result = false;
            }
            else if (this.durationMs != that.durationMs)
            {
                result = false;
            }
            else if (this.updatedAt != that.updatedAt)
            {
                result = false;
            }
            else if (this.finished != that.finished)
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
        int profileId = Integer.hashCode(this.profileId);

        int result_1 = 31 * profileId + this.key.hashCode();
        result_1 = 31 * result_1 + this.kind.hashCode();
        result_1 = 31 * result_1 + Integer.hashCode(this.contentId);

        Integer seriesId = this.seriesId;
        if (seriesId == null)
        {
            seriesId = 0;
        }
        result_1 = 31 * result_1 + seriesId.hashCode();

        result_1 = 31 * result_1 + this.title.hashCode();

        // a null subtitle counts as 0, which is also the hash of ""
        String subtitle = this.subtitle;
        if (subtitle == null)
        {
            subtitle = "";
        }
        result_1 = 31 * result_1 + subtitle.hashCode();

        // image reuses result, which starts at 0, so a null image adds nothing at its step.
        String image = this.image;
        if (image != null)
        {
            result = image.hashCode();
        }

        // Unrolls the remaining ×31 steps for image, ext, positionMs, durationMs and updatedAt,
        // with each long folded by Long.hashCode.
        result_1 = 31 * (31 * (31 * (31 * (31 * (31 * result_1 + result) + this.ext.hashCode()) + Long.hashCode(this.positionMs)) + Long.hashCode(this.durationMs)) + Long.hashCode(this.updatedAt));

        // Example: if result_1 is 100 and finished is false, the hash is 100 + 1237 = 1337.
        return Boolean.hashCode(this.finished) + result_1;
    }

    @Override
    public final String toString()
    {
        StringBuilder str = new StringBuilder("ProgressEntity(profileId=");
        str.append(this.profileId);
        str.append(", key=");
        str.append(this.key);
        str.append(", kind=");
        str.append(this.kind);
        str.append(", contentId=");
        str.append(this.contentId);
        str.append(", seriesId=");
        str.append(this.seriesId);
        str.append(", title=");
        str.append(this.title);
        str.append(", subtitle=");
        str.append(this.subtitle);
        str.append(", image=");
        str.append(this.image);
        str.append(", ext=");
        str.append(this.ext);
        str.append(", positionMs=");
        str.append(this.positionMs);
        str.append(", durationMs=");
        str.append(this.durationMs);
        str.append(", updatedAt=");
        str.append(this.updatedAt);
        str.append(", finished=");
        str.append(this.finished);
        str.append(")");

        return str.toString();
    }
}
