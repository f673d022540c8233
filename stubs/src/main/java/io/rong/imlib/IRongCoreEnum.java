// Stand-in for RongCloud's io.rong.imlib.IRongCoreEnum: error and status codes of the core client.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        MSG_SEND_OVERFREQUENCY,
        PARAMETER_ERROR,
        TAG_ALREADY_EXISTS,
        TAG_NOT_EXIST
    }

    enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }
}
