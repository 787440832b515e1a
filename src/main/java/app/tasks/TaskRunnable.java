package app.tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Background work handed to DiagLog's single-thread executor. Kind 18 appends one log entry as a
 * line of journal.txt in the given folder; a write that fails is dropped, since the entry is still
 * in DiagLog's in-memory events.
 */
public final class TaskRunnable implements Runnable {
    public final File dir;
    public final int kind;
    public final Object item;

    public TaskRunnable(File dir, int kind, Object item) {
        this.dir = dir;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        try (FileOutputStream out = new FileOutputStream(new File(dir, "journal.txt"), true)) {
            out.write((item + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
