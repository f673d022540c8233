// Stand-in for RongCloud's io.rong.imlib.model.UserInfo: the app only names the type.
package io.rong.imlib.model;

public class UserInfo {
}
