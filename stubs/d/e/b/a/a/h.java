package d.e.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view: keeps its ad unit id and size and shows a solid
 * placeholder of that size. It loads nothing.
 */
public class h extends View {

    public String adUnitId;
    public f_2 adSize;

    public h(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : (int) (adSize.width * density),
                adSize == null ? 0 : (int) (adSize.height * density));
    }

    // Load, pause, resume and destroy have nothing to do without an ad service.
    public void b(e_2 request) {
    }

    public void c() {
    }

    public void d() {
    }

    public void a() {
    }
}
