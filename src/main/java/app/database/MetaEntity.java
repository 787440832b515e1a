/*
 * Holds one key-value row of the meta table, keyed by key, as an immutable value with field-wise
 * equality. SchemaMigration deletes its last_refresh row.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "meta")
public final class MetaEntity
{
    @PrimaryKey
    @NonNull
    public final String key;

    @NonNull

    public final String value;

    public MetaEntity(String key, String value)
    {
        // Only value is checked here; key is stored without a check.
        Intrinsics.checkNotNullParameter(value, "value");

        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result;

        if (this == other)
        {
            result = true;
        }
        else if (!(other instanceof MetaEntity))
        {
            result = false;
        }
        else
        {
            MetaEntity that = (MetaEntity) other;

            String key = that.key;
            // Intrinsics.areEqual accepts null on either side and otherwise uses String.equals.
            if (!Intrinsics.areEqual(this.key, key))
            {
                result = false;
            }
            else if (!Intrinsics.areEqual(this.value, that.value))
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
        // Example: key "a" (hash 97) and value "b" (hash 98) give 98 + 97 * 31 = 3105. Both fields
        // are dereferenced here, so neither may be null.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString()
    {
        StringBuilder str = new StringBuilder("MetaEntity(key=");

        String value = this.key;
        str.append(value);
        str.append(", value=");

        value = this.value;
        str.append(value);

        str.append(")");

        return str.toString();
    }
}
