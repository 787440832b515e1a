/*
 * Fills the scope labelled "$this$LazyColumn": a() calls lazyScope.m with the item count, a key
 * function, a content-type function and a RowContent renderer wrapped in O.b_2, then returns
 * s4.A_2.a. Every constructor argument is stored unchanged and forwarded into RowContent; nothing
 * here reads their contents.
 */
package app.episodes.ui;

import G.g1_2;

import components.IndexedKeyLambda;
import components.KeyLambda;
import components.RowContent;
import home.MainViewModel;
import model.ContentState;
import model.Item;

import java.util.List;
import java.util.Map;

public final class LazyListContent implements F4.c_2 {

	public final List items;

	public final Map groups;

	public final ContentState state;

	public final Item episode;

	public final X.q_2 filter;

	public final G.g0_2 replacer;

	public final R4.A_2 scope;

	public final MainViewModel provider;

	public final F4.c_2 actionHandler;

	public final g1_2 search;

	public final G.g0_2 currentQuery;

	public final G.g0_2 loading;

	public LazyListContent(List items, Map groups, ContentState state, Item episode, X.q_2 filter, G.g0_2 replacer, R4.A_2 scope, MainViewModel provider, F4.c_2 actionHandler, G.g0_2 search, G.g0_2 currentQuery, G.g0_2 loading) {
		this.items = items;
		this.groups = groups;
		this.state = state;
		this.episode = episode;
		this.filter = filter;
		this.replacer = replacer;
		this.scope = scope;
		this.provider = provider;
		this.actionHandler = actionHandler;
		this.search = search;
		this.currentQuery = currentQuery;
		this.loading = loading;
	}

	@Override
	public final Object a(Object p0) {
		u.h_2 lazyScope = (u.h_2) p0;
		G4.k_2.f(lazyScope, "$this$LazyColumn");
		KeyLambda keyOf = new KeyLambda(7);
		List items = this.items;
		int size = items.size();
		// Keys and content types are built over the same items list that gives the count, so both
		// index the same elements as the rows.
		IndexedKeyLambda itemKey = new IndexedKeyLambda(4, keyOf, items);
		D.M_2 contentType = new D.M_2(9, items);
		G.g0_2 loading = this.loading;
		// search is declared g1_2 but cast here to G.g0_2, as RowContent takes it; an object that
		// is not a G.g0_2 fails with ClassCastException.
		G.g0_2 search = (G.g0_2) this.search;
		Map groups = this.groups;
		ContentState state = this.state;
		Item episode = this.episode;
		X.q_2 filter = this.filter;
		G.g0_2 replacer = this.replacer;
		R4.A_2 scope = this.scope;
		MainViewModel provider = this.provider;
		F4.c_2 actionHandler = this.actionHandler;
		G.g0_2 currentQuery = this.currentQuery;
		RowContent content = new RowContent(
			items, groups, state, episode, filter, replacer, scope, provider, actionHandler, search, currentQuery, loading
		);
		// The count passed is items.size() read once just above, at the moment a() runs.
		lazyScope.m(size, itemKey, contentType, new O.b_2(-632812321, content, true));
		return s4.A_2.a;
	}
}
