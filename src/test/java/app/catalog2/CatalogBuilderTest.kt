/*
 * Builds home rows from a single movie category named "FR | Animation", with every other input
 * empty and the last flag true. The test expects exactly one row, "k:films", holding that
 * category's id "10".
 */
package app.catalog2

import app.database.CategoryEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The home rows, matched on the provider's category names. */
class CatalogBuilderTest {
    @Test
    fun aCountryTagAndItsSeparatorAreDroppedSoTheKidsRowsFindTheirCategory() {
        val animation = CategoryEntity(0, "movie:10", "movie", "10", "FR | Animation")
        val rows = CatalogBuilder.buildRows(listOf(animation), emptyList<CategoryEntity>(), emptySet<String>(),
            emptyList<Any>(), emptyList<CategoryEntity>(), emptySet<String>(), true)
        assertEquals(listOf("k:films"), rows.map { (it as RowBase).key })
        assertEquals(listOf("10"), (rows.single() as ListRow).items)
    }
}
