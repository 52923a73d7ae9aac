package c.b.k;

import android.content.Context;

import d.e.b.a.a.w.b;
import d.e.b.a.a.w.c_2;

/** Stand-in for the ads SDK's entry: initializing has nothing to start and answers at once. */
public class s {

    public static final s j = new s();

    public void B0(Context context, c_2 listener) {
        listener.a(new b());
    }
}
