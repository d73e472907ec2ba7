package ms.bd.c;

// Stand-in for the security SDK's native string bridge. It decodes nothing: the hidden
// strings stay hidden, and each call answers its String argument as it is.
public final class h {
    public static Object a(int i, int j, long l, String s, Object o) {
        return s;
    }
}
