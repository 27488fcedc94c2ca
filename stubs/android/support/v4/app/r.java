// Stand-in for the support library's FragmentPagerAdapter under its short name: keeps the pages it made,
// shows one in the pager and detaches the others.
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public abstract class r {

    private final n fragmentManager;

    public r(n fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract i a(int position);

    public abstract int b();

    public CharSequence c(int position) {
        return null;
    }

    public void show(int pagerId, int position) {
        FragmentTransaction transaction = fragmentManager.manager.beginTransaction();
        for (int page = 0; page < b(); page++) {
            String tag = "android:switcher:" + pagerId + ":" + page;
            Fragment fragment = fragmentManager.manager.findFragmentByTag(tag);
            if (page != position) {
                if (fragment != null) transaction.detach(fragment);
            } else if (fragment == null) {
                transaction.add(pagerId, a(page), tag);
            } else {
                transaction.attach(fragment);
            }
        }
        transaction.commitNow();
    }
}
