package d.a.i;

import android.os.Handler;
import android.os.Looper;

import d.a.f.a.f.d_2;
import d.a.l.j.a;
import d.a.l.l.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VPN SDK's entry and its backend, which commands the VPN servers: it serves the
 * countries in its list, or fails with its error when one is set.
 */
public class m5 {

    private static final m5 instance = new m5();

    public final List<d_2> countries = new ArrayList<>();
    public m error;

    public static m5 c() {
        return instance;
    }

    public m5 b() {
        return this;
    }

    /** Answers on the main thread after this call has returned. */
    public void d(a callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.a(error);
            } else {
                callback.b(new d.a.f.a.i.a(new ArrayList<>(countries)));
            }
        });
    }
}
