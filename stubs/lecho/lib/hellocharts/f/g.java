// Stand-in for the chart library's SliceValue under its short name: a slice's value, colour and label.
package lecho.lib.hellocharts.f;

public class g {

    public final float value;
    public final int color;
    public String label;

    public g(float value, int color) {
        this.value = value;
        this.color = color;
    }

    /** setLabel */
    public g a(String label) {
        this.label = label;
        return this;
    }
}
