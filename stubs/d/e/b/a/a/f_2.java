package d.e.b.a.a;

import android.content.Context;

/** Stand-in for the ads SDK's ad size: the given width and a banner's height, in dp. */
public class f_2 {

    public final int width;
    public final int height = 50;

    private f_2(int width) {
        this.width = width;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
