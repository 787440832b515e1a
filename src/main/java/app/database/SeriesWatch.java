/*
 * Plain immutable pair of a series id and a lastWatched time with value equality; it carries no
 * Room annotations.
 */
package app.database;

public final class SeriesWatch
{
    public final int seriesId;

    public final long lastWatched;

    public SeriesWatch(int seriesId, long lastWatched)
    {
        this.seriesId = seriesId;
        this.lastWatched = lastWatched;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result;

        if (this == other)
        {
            result = true;
        }
        else if (!(other instanceof SeriesWatch))
        {
            result = false;
        }
        else
        {
            SeriesWatch that = (SeriesWatch) other;

            // Both fields must match, and neither can be null since both are primitives.
            if (this.seriesId != that.seriesId)
            {
                result = false;
            }
            else if (this.lastWatched != that.lastWatched)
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
        // Example: seriesId 10 and lastWatched 2 give 2 + 31 * 10 = 312.
        return Long.hashCode(this.lastWatched) + (31 * Integer.hashCode(this.seriesId));
    }

    @Override
    public final String toString()
    {
        StringBuilder str = new StringBuilder("SeriesWatch(seriesId=");
        str.append(this.seriesId);
        str.append(", lastWatched=");
        str.append(this.lastWatched);
        str.append(")");

        return str.toString();
    }
}
