package app.search;

import app.actions.AppContainer;
import app.catalog2.PlayRequest;
import compose.ComposeUtil;
import compose.Composer;
import functions.ComposableContent;
import kotlin.Unit;
import screens.Numbers;
import ui.Modifier2;

public final class AudioSectionComposable implements ComposableContent {

    public final  AppContainer viewModel;
    public final PlayRequest controller;
    public final  boolean enabled;
    public final  Modifier2 modifier;
    public final  int changedFlags;

    public final int kind;

    public AudioSectionComposable(AppContainer viewModel, PlayRequest controller, boolean enabled,
                                  Modifier2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.viewModel     = viewModel;
        this.controller    = controller;
        this.enabled       = enabled;
        this.modifier      = modifier;
        this.changedFlags  = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both kinds make the same formSetRow call with the low bit set on the stored flags, so
        // kind does not change what is drawn.
        switch (this.kind){
            case 0: Composer composer1 = (Composer) composer;
                ((Integer) changed).getClass();


                AudioSectionComposable audioSectionComposable = this;
                Numbers.formSetRow(

                    audioSectionComposable.viewModel,
                    audioSectionComposable.controller,
                    audioSectionComposable.enabled,
                    audioSectionComposable.modifier,
                    composer1,
                    ComposeUtil.updateChangedFlags(
                        audioSectionComposable.changedFlags
                            | 1
                    )
                );

                return Unit.INSTANCE;
            default:
                // The incoming changed value is only checked for null. The stored flags are used
                // instead.
                Composer c2 = (Composer) composer;
                ((Integer) changed).getClass();

                int updatedFlags = ComposeUtil.updateChangedFlags(changedFlags | 1);

                Numbers.formSetRow(
                    this.viewModel,
                    this.controller,
                    this.enabled,
                    this.modifier,
                    c2,
                    updatedFlags
                );
                return Unit.INSTANCE;
        }

    }

}
