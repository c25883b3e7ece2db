package c.g.b.a.d;

/** Stand-in for the WeChat SDK's auth request, under the shrunk name LoginActivity uses. */
public class c_2 {
    /** The scope asked for. */
    public String c_4;
    /** The state WeChat hands back unchanged. */
    public String d;
}
