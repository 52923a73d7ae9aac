package d.e.b.a.a.w;

/** Stand-in for the ads SDK's initialization listener. */
public interface c_2 {
    void a(b initializationStatus);
}
