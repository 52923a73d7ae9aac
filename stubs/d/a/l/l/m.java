package d.a.l.l;

/** Stand-in for the VPN SDK's exception. */
public class m extends Exception {
    public m(String message) {
        super(message);
    }
}
