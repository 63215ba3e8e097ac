/*
 * Holds a Context and a FragmentManager together in final fields, so code that shows dialogs can
 * pass both as one value.
 */
package popup;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public class DialogContext {
    public final Context context;
    public final FragmentManager fragmentManager;

    public DialogContext(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public Context getContext() {
        return context;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
