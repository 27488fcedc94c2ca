/*
 * Item-selection listener that ignores both a new selection and a cleared one, for spinners whose
 * value is read directly when needed.
 */
package com.prirora.sattamatka.listener;

import android.view.View;
import android.widget.AdapterView;

public class NoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Do nothing
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Do nothing
    }
}
