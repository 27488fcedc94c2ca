// Stand-in for the support library's FragmentManager under its short name: wraps the platform one.
package android.support.v4.app;

import android.app.FragmentManager;

public class n {

    public final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }
}
