// Stand-in for the ad service's AdRequest under its short name; c.a is its Builder.
package com.google.android.gms.ads;

public class c {

    public static class a {

        /** build */
        public c a() {
            return new c();
        }
    }
}
