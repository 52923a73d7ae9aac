package d.e.b.a.a;

/** Stand-in for the ads SDK's ad request and its builder a. */
public class e_2 {

    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
