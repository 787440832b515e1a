/*
 * Sets the receiver's value to pairs of name and y5.g_2.L(code) for the countries in the state
 * that have any search hit, ordered by RegexComparator.
 */
package app.search

import G.g0_2
import G.u0_2

import app.data.RegexComparator
import app.db.Country
import app.viewmodel.AppViewModel

suspend fun u0_2<List<Pair<String, String>>>.CountryListBuilder(
    state: g0_2<List<Country>>,
    viewModel: AppViewModel
) {
    // This is case-sensitive: it matches any name containing france, or a name that starts with fr
    // as a whole word after optional non-word characters.
    val blockedCountryRegex = Regex("france|^\\W*fr\\b")

    val filteredCountries =

        state.value.filter { country ->
            viewModel
                .repository.dao
                .search(country.name)
                .isNotEmpty()
        }.sortedWith(RegexComparator(blockedCountryRegex, 2))
            .map {
                Pair(
                    it.name,
                    y5.g_2.L(it.code)
                )
            }
    this.setValue(filteredCountries)
}
