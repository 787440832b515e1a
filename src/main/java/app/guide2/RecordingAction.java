/*
 * Runs a no-argument action whose meaning is picked by kind, so first, second and state are read
 * differently for each kind. Kind 0 takes a Recording in first. One with a positive file size
 * becomes a PlayRequest passed to the Function1 in second; otherwise it is stored in state. Every
 * other kind calls the Function2 in first with the channel of the ChannelNow in second and the
 * List held in state.
 */
package app.guide2;

import android.net.Uri;
import androidx.compose.runtime.MutableState;
import app.database.LiveChannelEntity;
import app.catalog2.ChannelNow;
import app.catalog2.PlayRequest;
import app.catalog2.Recording;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.List;

public final class RecordingAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final MutableState state;

    public RecordingAction(Object first, Object second, MutableState state, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Callers must pair kind with matching field types. A mismatch fails with
        // ClassCastException at the cast.
        switch (kind) {
            case 0:
                {
                    Recording recording = (Recording) first;
                    // Finished recordings are played from their file, others are kept as the selection.
                    if (recording.fileSizeBytes > 0L) {
                        String subtitle = "Enregistr\u00e9 \u00b7 " + recording.channelName;
                        String path = recording.filePath;
                        // Uri.fromFile turns the stored path into a file URI. The request is typed
                        // "recording" with container "ts".
                        String uri = Uri.fromFile(new File(path)).toString();
                        int id = recording.streamId;
                        String name = recording.title;
                        String image = recording.channelIcon;
                        PlayRequest request = new PlayRequest("recording", id, null, name, subtitle, image, "ts",
                                uri, 0L, null, null, null, false, 0, 0L, 0L, 0L, 130560);
                        ((Function1) second).invoke(request);
                    } else {
                        state.setValue(recording);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LiveChannelEntity channel = ((ChannelNow) second).channel;
                    List value = (List) state.getValue();
                    ((Function2) first).invoke(channel, value);
                    return Unit.INSTANCE;
                }
        }
    }
}
