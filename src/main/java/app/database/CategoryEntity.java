/*
 * Describes one row of the categories table for Room: a string primary key plus type, categoryId,
 * name and an integer position, all final and non-null. The DAO's category queries filter on type
 * and sort by position. Equality and hashing cover all five fields, so two rows match only when
 * every field matches.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;


@Entity(tableName = "categories")
public final class CategoryEntity {
    @NonNull
    public final String categoryId;
    /**
     * The primary key is key, not categoryId, so two rows may share a categoryId as long as their
     * keys differ.
     */
    @PrimaryKey
    @NonNull
    public final String key;
    @NonNull
    public final String name;
    public final int position;
    @NonNull
    public final String type;

    /**
     * Arguments come in a different order from the fields, with position first. All four strings
     * are rejected when null; position is a primitive and cannot be null.
     */
    public CategoryEntity(int position, String key, String type, String categoryId, String name) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.key = key;
        this.type = type;
        this.categoryId = categoryId;
        this.name = name;
        this.position = position;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryEntity)) {
            return false;
        }
        CategoryEntity categoryEntity = (CategoryEntity) obj;
        if (!Intrinsics.areEqual(this.key, categoryEntity.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, categoryEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, categoryEntity.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, categoryEntity.name)) {
            return false;
        }
        if (this.position == categoryEntity.position) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // position is added after the four strings are folded with multiplier 31, so two entities
        // that differ only in position, 2 versus 3, have hashes exactly 1 apart.
        return Integer.hashCode(this.position) + ((((((this.key.hashCode() * 31) + this.type.hashCode()) * 31) + this.categoryId.hashCode()) * 31) + this.name.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryEntity(key=");
        sb.append(this.key);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", position=");
        return sb.append(this.position).append(")").toString();
    }
}
