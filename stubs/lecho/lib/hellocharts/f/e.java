// Stand-in for the chart library's PieChartData under its short name: the slices, with or without labels.
package lecho.lib.hellocharts.f;

import java.util.List;

public class e {

    public final List<g> values;
    public boolean hasLabels;

    public e(List<g> values) {
        this.values = values;
    }

    /** setHasLabels */
    public void a(boolean hasLabels) {
        this.hasLabels = hasLabels;
    }
}
