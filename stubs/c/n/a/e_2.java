package c.n.a;

/** Short name of androidx.fragment.app.FragmentActivity. */
public class e_2 extends androidx.fragment.app.FragmentActivity {
}
