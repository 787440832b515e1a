/*
 * Opens the stored file name with the stored Context through StorageHelper.open when b() runs,
 * then returns s4.A_2.a. Every id, whether 0, 1 or any other, takes the same path, so id does not
 * change the outcome. Each branch reads the static StorageHelper.FILES first, which initialises
 * StorageHelper if it has not been loaded yet.
 */
package app.episodes.ui;

import android.content.Context;

import java.util.List;

public final class StorageAction implements F4.a_2 {
    public final int id;
    public final String $fileName;
    public final Context $this_with;

    public StorageAction(Context context, String str, int i) {
        this.id = i;
        this.$this_with = context;
        this.$fileName = str;
    }

    @Override
    public final Object b() {
        switch (this.id) {
            case 0:
                List list = StorageHelper.FILES;
                StorageHelper.open(this.$this_with, this.$fileName);
                return s4.A_2.a;
            case 1:
                List list2 = StorageHelper.FILES;
                StorageHelper.open(this.$this_with, this.$fileName);
                return s4.A_2.a;
            default:
                List list3 = StorageHelper.FILES;
                StorageHelper.open(this.$this_with, this.$fileName);
                return s4.A_2.a;
        }
    }
}
