// Stand-in for AppCompatActivity under its short name: a platform Activity; a(Toolbar) = setSupportActionBar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class c extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
