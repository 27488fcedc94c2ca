// Stand-in for the loading dialog library under its short name: a support DialogFragment with a plain
// progress indicator.
package com.roger.catloadinglibrary;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.ProgressBar;

public class a extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(new ProgressBar(getActivity()));
        return dialog;
    }

    /** setCancelable */
    public void b(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** show */
    public void a(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    /** dismiss */
    public void b() {
        dismiss();
    }
}
