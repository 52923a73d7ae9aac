package d.a.l.j;

import d.a.l.l.m;

/** Stand-in for the VPN SDK's callback: a on failure, b with the result on success. */
public interface a {
    void a(m error);

    void b(Object result);
}
