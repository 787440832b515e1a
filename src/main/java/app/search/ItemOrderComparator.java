/*
 * Orders EpgEntity values by their start field, ascending; compareValues places null before any
 * non-null value.
 */
package app.search;

import app.database.EpgEntity;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    return kotlin.comparisons.ComparisonsKt.compareValues(((EpgEntity) a).start, ((EpgEntity) b).start);
  }
}
