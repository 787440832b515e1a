/*
 * Holds one ComposableLambda per shared HelpTextItem, each built once at class load with its own
 * fixed key. List builders such as SectionListBuilder add the same help block from here without
 * allocating a new one.
 */
package app.search;

import runtime.ComposableLambda;

/** Blocs composables des textes d'aide, partagés entre les listes. */
public abstract class ItemLambdas {
    public static final ComposableLambda audioDescriptionHelpLambda =
            new ComposableLambda(-1848597281, HelpTextItem.audioDescriptionHelp, false);
    public static final ComposableLambda forcedSubsHelpLambda =
            new ComposableLambda(809629631, HelpTextItem.forcedSubsHelp, false);
    public static final ComposableLambda delayHelpLambda =
            new ComposableLambda(-231240605, HelpTextItem.delayHelp, false);

}
