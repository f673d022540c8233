// Stand-in for RongCloud's io.rong.imlib.model.UserProfile: a user's name and avatar URL as the IM
// service knows them.
package io.rong.imlib.model;

public class UserProfile {
    private final String userId;
    private final String name;
    private final String portraitUri;

    public UserProfile(String userId, String name, String portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}
