package ms.bd.c;

// Stand-in for the security SDK's native collection switch: always on (1).
public final class c0 {
    public static int a() {
        return 1;
    }
}
