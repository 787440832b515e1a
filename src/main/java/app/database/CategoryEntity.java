package app.database;

import checks.ObjectChecks;
import util.HashUtils;

/**
 * Value type for a categories row. Equality and hash cover all five fields.
 */
public final class CategoryEntity {
    public final String categoryId;
    public final String key;
    public final String name;
    public final int position;
    public final String type;

    /**
     * position comes first in the argument list though it is stored last. The four strings must be
     * non-null.
     */
    public CategoryEntity(int i, String str, String str2, String str3, String str4) {
        ObjectChecks.checkNotNullParameter(str, "key");
        ObjectChecks.checkNotNullParameter(str2, "type");
        ObjectChecks.checkNotNullParameter(str3, "categoryId");
        ObjectChecks.checkNotNullParameter(str4, "name");
        this.key = str;
        this.type = str2;
        this.categoryId = str3;
        this.name = str4;
        this.position = i;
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
        if (!ObjectChecks.areEqual(this.key, categoryEntity.key)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.type, categoryEntity.type)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.categoryId, categoryEntity.categoryId)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.name, categoryEntity.name)) {
            return false;
        }
        if (this.position == categoryEntity.position) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the strings in with multiplier 31 and adds position last, using the same fields as
        // equals so equal entities hash alike.
        return Integer.hashCode(this.position) + HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(this.key.hashCode() * 31, 31, this.type), 31, this.categoryId), 31, this.name);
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
        return HashUtils.finishString(sb, this.position, ")");
    }
}
