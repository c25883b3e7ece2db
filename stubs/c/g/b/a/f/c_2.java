package c.g.b.a.f;

/**
 * Stand-in for the WeChat SDK's API, under the shrunk name LoginActivity uses: WeChat counts as
 * installed, the app id is registered and an auth request is kept as sent.
 */
public class c_2 {
    public String appId;
    public c.g.b.a.d.c_2 request;

    /** Is WeChat installed. */
    public boolean a() {
        return true;
    }

    /** Registers the app id with WeChat. */
    public boolean b(String appId) {
        this.appId = appId;
        return true;
    }

    /** Sends a request to WeChat. */
    public boolean c(c.g.b.a.d.c_2 request) {
        this.request = request;
        return true;
    }
}
