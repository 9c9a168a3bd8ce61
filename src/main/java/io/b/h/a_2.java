/*
 * Builds five static io.b.m instances once, when this class is initialized, and returns two of
 * them through a() and b(). Four of them come from small Callable classes whose call() reads a
 * field of a nested holder class, so each concrete instance is only built when its holder is first
 * touched. Each callable is null-checked and then passed to io.b.g.a_2.a, together with a hook
 * read from io.b.g.a_2 when that hook is non-null. The fifth instance, d, is taken straight from
 * m.c(). The two accessors read a second hook on every call, so a hook installed after class load
 * still shapes what they return.
 */
package io.b.h;

import io.b.e.g.l;
import io.b.e.g.m;

import java.util.concurrent.Callable;

public final class a_2 {

    /**
     * Set from callable h, whose call() returns holder g's instance of l.
     */
    static final io.b.m a;

    /**
     * Set from callable b_2, which reads holder a_3; a() returns this field.
     */
    static final io.b.m b;

    /**
     * Set from callable c_2, which reads holder d_2; b() returns this field.
     */
    static final io.b.m c;

    /**
     * Taken straight from m.c(), with no callable and no hook involved.
     */
    static final io.b.m d;

    /**
     * Set from callable f, which reads holder e_2.
     */
    static final io.b.m e;

    // Lazily created default instances, one holder per scheduler
    static final class g {
        /**
         * The JVM initializes a nested class on its first use, so this instance is created when
         * h.call() first reads it.
         */
        static final io.b.m a = new l();
    }

    static final class a_3 {
        static final io.b.m a = new io.b.e.g.b_2();
    }

    static final class e_2 {
        static final io.b.m a = new io.b.e.g.e_2();
    }

    static final class d_2 {
        static final io.b.m a = new io.b.e.g.d_2();
    }

    // Each scheduler is passed through its plugin init hook when one is installed
    static {
        {
            h callable = new h();
            io.b.e.b.b_2.a(callable, "Scheduler Callable can't be null");
            io.b.d.f hook = io.b.g.a_2.d;
            // The hook is read only once, here, so changing io.b.g.a_2.d after this class is
            // initialized has no effect on field a.
            a = hook == null ? io.b.g.a_2.a(callable) : io.b.g.a_2.a(hook, callable);
        }

        {
            b_2 callable = new b_2();
            io.b.e.b.b_2.a(callable, "Scheduler Callable can't be null");
            io.b.d.f hook = io.b.g.a_2.c;
            b = hook == null ? io.b.g.a_2.a(callable) : io.b.g.a_2.a(hook, callable);
        }

        {
            c_2 callable = new c_2();
            io.b.e.b.b_2.a(callable, "Scheduler Callable can't be null");
            io.b.d.f hook = io.b.g.a_2.e;
            c = hook == null ? io.b.g.a_2.a(callable) : io.b.g.a_2.a(hook, callable);
        }

        // No hook check here, unlike the other four fields.
        d = m.c();

        {
            f callable = new f();
            io.b.e.b.b_2.a(callable, "Scheduler Callable can't be null");
            io.b.d.f hook = io.b.g.a_2.f;
            e = hook == null ? io.b.g.a_2.a(callable) : io.b.g.a_2.a(hook, callable);
        }
    }

    static final class b_2 implements Callable {
        @Override
        public final Object call() throws Exception {
            return a_3.a;
        }
    }

    static final class h implements Callable {
        @Override
        public final Object call() throws Exception {
            return g.a;
        }
    }

    static final class f implements Callable {
        @Override
        public final Object call() throws Exception {
            return e_2.a;
        }
    }

    static final class c_2 implements Callable {
        @Override
        public final Object call() throws Exception {
            return d_2.a;
        }
    }

    /**
     * Returns the scheduler held in {@code b}, passed through the plugin hook if one is set.
     */
    public static io.b.m a() {
        io.b.m scheduler = a_2.b;
        // Unlike the init hooks, hook g is re-read on every call, so the result can change between
        // calls even though field b never does.
        io.b.d.f hook = io.b.g.a_2.g;
        if (hook == null) {
            return scheduler;
        }
        return (io.b.m) io.b.g.a_2.a(hook, scheduler);
    }

    /**
     * Returns the scheduler held in {@code c}, passed through the plugin hook if one is set.
     */
    public static io.b.m b() {
        io.b.m scheduler = a_2.c;
        // Hook h is read fresh on each call, the same way as in a().
        io.b.d.f hook = io.b.g.a_2.h;
        if (hook == null) {
            return scheduler;
        }
        return (io.b.m) io.b.g.a_2.a(hook, scheduler);
    }
}
