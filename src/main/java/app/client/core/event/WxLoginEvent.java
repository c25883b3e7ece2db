/*
 * Immutable value. The constructor fixes all four strings and only getters follow, so a subscriber
 * can keep the event without copying it.
 */
package app.client.core.event;

/** WeChat's answer to a sign-in request: the user's profile, posted on EventBus. */
public class WxLoginEvent {
    private final String nickName;
    private final String avatarUrl;
    private final String unionId;
    private final String openId;

    /**
     * No argument is checked; any of the four may be null and is handed on as given.
     */
    public WxLoginEvent(String nickName, String avatarUrl, String unionId, String openId) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.unionId = unionId;
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }
}
