package d.a.f.a.i;

import d.a.f.a.f.d_2;

import java.util.List;

/** Stand-in for the VPN SDK's list of available countries. */
public class a {

    public final List<d_2> a_4;

    public a(List<d_2> a_4) {
        this.a_4 = a_4;
    }
}
