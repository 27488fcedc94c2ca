// Stand-in for the chart library's PieChartOnValueSelectListener under its short name.
package lecho.lib.hellocharts.e;

import lecho.lib.hellocharts.f.g;

public interface d {

    /** onValueSelected: a slice was touched. */
    void a(int arcIndex, g value);

    /** onValueDeselected: the touch was outside the slices. */
    void a();
}
