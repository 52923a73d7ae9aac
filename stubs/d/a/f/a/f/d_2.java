package d.a.f.a.f;

/** Stand-in for the VPN SDK's country. */
public class d_2 {

    public final String countryCode;

    public d_2(String countryCode) {
        this.countryCode = countryCode;
    }
}
