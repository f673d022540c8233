/*
 * Collects the server addresses and the relative endpoint paths of its HTTP API as public static
 * final strings, so the class keeps no state and needs no call order. Each path starts with a
 * slash and holds no host, so joining it to URL gives a full address. Most paths sit under /api/,
 * while the purchase and girl-data paths sit at /purchase/ directly. Two bases are given whole:
 * URL for HTTPS and CONN for the notification WebSocket. The scheme pieces combined with
 * URL_CONTENT can rebuild the host part of either.
 */
package com.caltato.qudao.contants;

/**
 * Api
 **/
public class Contast {
    public static final String URL = "https://chatapi.example";

    /**
     * WebSocket address; unlike URL it ends in a slash and already carries the /ws/notification/
     * path, so anything appended lands after that slash.
     */
    public static final String CONN = "wss://chatapi.example/ws/notification/";


    /**
     * Scheme only, without the colon and slashes: URL_HEAD_HTTPS + URL_CONTENT rebuilds exactly
     * the value of URL.
     */
    public static final String URL_HEAD_HTTPS = "https";

    public static final String URL_HEAD_WWS = "wss";
    //带后缀的访问地址
    public static final String URL_CONTENT = "://chatapi.example";

    //  用户-点击登陆的接口
    public static final String USERS_LOGIN = "/api/users/login";
    //  用户-点击获取的接口
    public static final String USERS_SMSCAPTCHA = "/api/users/smsCaptcha";
    ///api/home/hitOn
    public static final String HOME_HITON = "/api/home/hitOn";
// /api/home/homeRecommend
    public static final String HOME_RECOMMEND = "/api/home/homeRecommend";
    //    /api/home/homeNewcomer
    public static final String HOME_NEWCOMER = "/api/home/homeNewcomer";
    //    /api/home/giftWall
    public static final String HOME_GIFTWALL = "/api/home/giftWall";
    //    /api/home/homeLooks
    public static final String HOME_LOOKS = "/api/home/homeLooks";
    //    /api/home/dailyRecommendedChat
    public static final String HOME_DAILYRECOMMENDEDCHAT = "/api/home/dailyRecommendedChat";

    // 用户-女生数据
    public static final String PURCHASE_GIRL_DATA = "/purchase/girl-data";

    /**
     * Like every path here it starts with a slash, so it should be joined to a base with no
     * trailing slash, such as URL; joining it to CONN would produce a double slash.
     */
    public static final String USERS_GETUSERCOIN = "/api/users/getUserCoin";

    /**
     * Upload paths share the /api/upload/ prefix; images and audio each have their own endpoint
     * here, and video uses UPLOADVIDEO further down.
     */
    public static final String USERS_UPLOADIMAGES = "/api/upload/uploadImages";
    public static final String USERS_UPLOADAUDIO = "/api/upload/uploadAudio";
    /**
     * Call-end path lives under its own call subtree rather than /api/chat/, where the
     * call-permission and call-room paths are kept.
     */
    public static final String CALL_CALLENDED = "/api/rongcloud/call/callEnded";
    /**
     * Counterpart of USERS_FOLLOW further down; both sit under /api/users/.
     */
    public static final String USERS_UNFOLLOW = "/api/users/unfollow";
    /**
     * One of several paged moment feeds: history and recent share the /api/moments/page/ prefix,
     * while the followed feed puts page as the last segment instead.
     */
    public static final String MOMENTS_PAGE_HISTORY = "/api/moments/page/history";
    //  所有-好友、粉丝、关注、动态数量、点赞数、 个人信息（个人主页）
    public static final String USERS_GROUPEDBYTYPES = "/api/users/groupedByTypes";
    /**
     * Drift-bottle paths begin here with stats and fetch; reply, send and match-couple come at the
     * end of the class under the same /api/driftBottle/ prefix.
     */
    public static final String DRIFTBOTTLE_STATS = "/api/driftBottle/stats";
    public static final String DRIFTBOTTLE_FETCH = "/api/driftBottle/fetch";
    //文件上传
    public static final String UPLOADVIDEO = "/api/upload/uploadVideos";
    //    /api/system/loveLetterList
    public static final String SYSTEM_LOVELETTERLIST = "/api/system/loveLetterList";
    //    /api/function/addWishlist
    public static final String ADDWISHLIST = "/api/function/addWishlist";
    // 聊天-我们是否可以打电话/chat/canWeMakeACall
    public static final String CHAT_CANWEMAKEACALL = "/api/chat/canWeMakeACall";
    // 聊天-创建通话房间/chat/createACallRoom
    public static final String CHAT_CREATEACALLROOM = "/api/chat/createACallRoom";
    //    /api/chat/match/randomAvatar
    public static final String MATCH_RANDOMAVATAR = "/api/chat/match/randomAvatar";
    //    /api/chat/common-phrases
    public static final String CHAT_COMMON_PHRASES = "/api/chat/common-phrases";
    //    /purchase/withdrawal-records
    public static final String PURCHASE_WITHDRAWAL_RECORDS = "/purchase/withdrawal-records";
    // 虚拟情侣 /purchase/virtualCouple
    public static final String PURCHASE_VIRTUALCOUPLE = "/purchase/virtualCouple";
    // 动态/api/moments/sendMoments
    public static final String MOMENTS_SENDMOMENTS = "/api/moments/sendMoments";
    // 我的邀请/api/invitation/my-invitations
    public static final String USERS_INVITECODE_MY = "/api/invitation/my-invitations";
    /**
     * Customer-service path nests a user segment under /api/system/, unlike the other user
     * endpoints, which live under /api/users/.
     */
    public static final String USER_CUSTOMERSERVICE = "/api/system/user/customerService";

    // 我的收益/api/invitation/my-incomeDetails
    public static final String USERS_INVITECODE_MY_INCOMEDETAILS = "/api/invitation/my-incomeDetails";
    // 超级推你邀请 /api/invitation/superPushRevenue
    public static final String USERS_INVITECODE_SUPERPUSHREVENUE = "/api/invitation/superPushRevenue";
    // 超级推你邀请 /api/invitation/superPushRevenueDetails
    public static final String USERS_INVITECODE_SUPERPUSHREVENUEDETAILS = "/api/invitation/superPushRevenueDetails";
    // 我的邀请码 /api/users/inviteCode/query
    public static final String USERS_INVITECODE_QUERY = "/api/users/inviteCode/query";

    // 我的邀请码 /api/users/inviteCode
    public static final String USERS_INVITECODE = "/api/users/inviteCode";
    // 瞬配-/api/matchCall/match/request
    public static final String CHAT_MATCH_REQUEST = "/api/matchCall/match/request";
    //    /api/matchCall/match/join-pool
    public static final String CHAT_MATCH_JOINPOOL = "/api/matchCall/match/join-pool";
    //    /api/matchCall/match/cancel-and-return-to-public
    public static final String CHAT_MATCH_CANCEL = "/api/matchCall/match/cancel-and-return-to-public";
    //    /api/matchCall/match/leave-pool
    public static final String CHAT_MATCH_LEAVEPOOL = "/api/matchCall/match/leave-pool";
    //    答复人接口
//    /api/matchCall/match/respond
    public static final String CHAT_MATCH_RESPOND = "/api/matchCall/match/respond";
    //    /api/chat/chat-price
    public static final String CHAT_PRICE = "/api/chat/chat-price";
//    特权等级
    //    /api/chat/privilege-level
    public static final String CHAT_PRIVILEGE_LEVEL = "/api/chat/privilege-level";
    //    /api/chat/one-click-greet
    public static final String CHAT_ONE_CLICK_GREET = "/api/chat/one-click-greet";
    //    /api/chat/pickup-settings/batch
    public static final String CHAT_PICKUP_SETTINGS_BATCH = "/api/chat/pickup-settings/batch";
    /**
     * One of three pickup-settings paths: the batch form above, this add form, and the bare base
     * below, all sharing /api/chat/pickup-settings.
     */
    public static final String CHAT_PICKUP_SETTINGS_AAD = "/api/chat/pickup-settings/add";
    //    /api/chat/pickup-settings
    public static final String CHAT_PICKUP_SETTINGS = "/api/chat/pickup-settings";
    /**
     * Ends in /random, as does SIMULATED_CHAT_RANDOM; both sit under /api/chat/.
     */
    public static final String CHAT_TACIT_TEST = "/api/chat/tacit-test/random";
    //    /api/system/prices-chat
    public static final String SYSTEM_PRICES_CHAT = "/api/system/prices-chat";
    //    /api/chat/simulated-chat/random
    public static final String SIMULATED_CHAT_RANDOM = "/api/chat/simulated-chat/random";
    //    /api/system/levels-wealth
    public static final String SYSTEM_WEALTH = "/api/system/levels-wealth";
    //    /api/system/levels-charm
    public static final String SYSTEM_CHARM = "/api/system/levels-charm";
    //    /api/system/levels-privilege
    public static final String SYSTEM_PRIVILEGE = "/api/system/levels-privilege";
    //    /api/system/findConfigInitialization
    public static final String SYSTEM_FINDCONFIGINITIALIZATION = "/api/system/findConfigInitialization";
    //    /api/system/configGiftVideo
    public static final String SYSTEM_CONFIGGIFTVIDEO = "/api/system/configGiftVideo";
    //    /api/system/config-gift
    public static final String SYSTEM_CONFIG_GIFT = "/api/system/config-gift";
    //    /api/users/updateUserAllInfo
    public static final String USERS_UPDATEUSERALLINFO = "/api/users/updateUserAllInfo";
    //    /api/users/realNameAuthentication
    public static final String USER_REALNAMEAUTHENTICATION = "/api/users/realNameAuthentication";
    //    /api/users/realPersonAuthentication
    public static final String USER_REALPERSONAUTHENTICATION = "/api/users/realPersonAuthentication";
    //    /api/users/report
    public static final String USER_REPORT = "/api/users/report";
    //    /api/users/checkOnlineStatus
    public static final String USER_CHECKONLINESTATUS = "/api/users/checkOnlineStatus";
    // /api/system/config-price
    public static final String SYSTEM_CONFIG_PRICE = "/api/system/config-price";
    //    /api/system/config-points-money
    public static final String PURCHASE_CONFIG_OPINTS_MONEY = "/api/system/config-points-money";
    // /system/config-points-gold
    public static final String PURCHASE_CONFIG_OPINTS_GOLD = "/api/system/config-points-gold";
    //    /purchase/exchange-points-to-gold
    public static final String PURCHASE_EXCHANGE_OPINTS_TO_GOLD = "/purchase/exchange-points-to-gold";
    public static final String PURCHASE_EXCHANGE_OPINTS_TO_MONEY = "/purchase/exchange-points-to-money";
    //    /purchase/gold
    public static final String PURCHASE_GOLD = "/purchase/gold";
    /**
     * Membership purchase path; the member package list is a separate value,
     * SYSTEM_MEMBER_PACKAGES, under /api/system/.
     */
    public static final String PURCHASE_MENBER = "/purchase/member";
    /**
     * Backpack path sits in the /purchase/ group alongside gold and member.
     */
    public static final String PURCHASE_BACKPACK = "/purchase/backpack";
    //    /purchase/point-change-details
    public static final String PURCHASE_POINT_CHANGE_DETAILS = "/purchase/point-change-details";
    //    /purchase/coin-change-details
    public static final String PURCHASE_COIN_CHANGE_DETAILS = "/purchase/coin-change-details";
    //    /purchase/gold-recharge-details
    public static final String PURCHASE_GOLD_RECHARGE_DETAILS = "/purchase/gold-recharge-details";

    //    /purchase/payment-methods
    public static final String PURCHASE_PAYMENT_METHODS = "/purchase/payment-methods";
    //    /purchase/find-alipay-account
    public static final String PURCHASE_FIND_ALIPAY_ACCOUNT = "/purchase/find-alipay-account";
    //    /purchase/bind-alipay-account
    public static final String PURCHASE_BIND_ALIPAY_ACCOUNT = "/purchase/bind-alipay-account";
    //    函数-收集喜欢的人/api/function/searchWishlist
    public static final String SEARCHWISHLIST = "/api/function/searchWishlist";
    //    函数-寻找一封情书/api/function/findALoveLetter
    public static final String FINDALOVELETTER = "/api/function/findALoveLetter";
    //    函数-回复情书/api/function/replyALoveLetter
    public static final String REPLYALOVELETTER = "/api/function/replyALoveLetter";
    //    函数-发送情书/api/function/sendALoveLetter
    public static final String SENDALOVELETTER = "/api/function/sendALoveLetter";
    // /api/system/banners/effective
    public static final String SYSTEM_BANNER_EFFECTIVE = "/api/system/banners/effective";
    // 充值套餐列表
    public static final String SYSTEM_GOLD_RECHARGE_PACKAGES = "/api/system/gold-recharge-packages";
    // 会员套餐列表
    public static final String SYSTEM_MEMBER_PACKAGES = "/api/system/member-packages";
    //     上传错误到服务端
    public static final String SYSTEM_LOG_ERROR = "/api/system/log/error";
    //    任务列表
    public static final String CHECKIN_LIST = "/api/tasks/list";
    //    签到
    public static final String CHECKIN_SIGN = "/api/tasks/sign";
    //    /api/tasks/claim-reward
    public static final String TASKS_CLAIM_REWARD = "/api/tasks/claim-reward";
    //    /api/tasks/completion/detail
    public static final String TASKS_COMPLETION_DETAIL = "/api/tasks/completion/detail";


    //    发布
    public static final String CHAT_PUBLISH = "/api/chat/publish";
    //    /api/users/randomAvatar
    public static final String USERS_RANDOMAVATAR = "/api/users/randomAvatar";
    //    /api/users/randomNick
    public static final String USERS_RANDOMNICK = "/api/users/randomNick";
    //    /api/users/findUserInfo
    public static final String USERS_FINDUSERINFO = "/api/users/findUserInfo";
    //    /api/users/userInfo
    public static final String USERS_USERINFO = "/api/users/userInfo";
    /**
     * Viewer paths: the grouped list here, with markAsRead and unreadCount following under the
     * same /api/users/viewers/ prefix.
     */
    public static final String USERS_VIEWERS_GROUPED = "/api/users/viewers/grouped";
    //    /api/users/viewers/markAsRead
    public static final String USERS_VIEWERS_MARKASREAD = "/api/users/viewers/markAsRead";
    //    /api/users/viewers/unreadCount
    public static final String USERS_VIEWERS_UNREADCOUNT = "/api/users/viewers/unreadCount";
    //    /api/users/block
    public static final String USERS_BLOCK = "/api/users/block";
    //    /api/users/unblock
    public static final String USERS_UNBLOCK = "/api/users/unblock";
    //    /api/users/blocked/list
    public static final String USERS_BLOCK_LIST = "/api/users/blocked/list";
    //    /api/users/isBlockedByUser
    public static final String USERS_ISBLOCKEDBYUSER = "/api/users/isBlockedByUser";
    //    /api/function/virtualCouple
    public static final String FUNCTION_VIRTUALCOUPLE = "/api/function/virtualCouple";
    //    /api/function/paidPhotos
    public static final String PAIDPHOTOS = "/api/function/paidPhotos";
    /**
     * Follow path; its counterpart USERS_UNFOLLOW is declared near the top of the class.
     */
    public static final String USERS_FOLLOW = "/api/users/follow";
    //    /api/moments/likes/unread/count
    public static final String MOMENTS_LIKES_UNREAD_COUNT = "/api/moments/likes/unread/count";
    /**
     * Likes paths share /api/moments/likes/: the unread count above, this paged list, then read
     * and clear below.
     */
    public static final String MOMENTS_LIKES_MY_PAGE = "/api/moments/likes/my/page";
    //    /api/moments/likes/read
    public static final String MOMENTS_LIKES_READ = "/api/moments/likes/read";
    //    /api/moments/likes/clear
    public static final String MOMENTS_LIKES_CLEAR = "/api/moments/likes/clear";
    //    /api/moments/followed/page
    public static final String MOMENTS_FOLLOWED_PAGE = "/api/moments/followed/page";
    //    /api/moments/page/recent
    public static final String MOMENTS_PAGE_RECENT = "/api/moments/page/recent";
    //    /api/moments/user/page
    public static final String MOMENTS_USER_PAGE = "/api/moments/user/page";
    //    /api/moments/like
    public static final String MOMENTS_LIKE = "/api/moments/like";
    //    /api/moments/unlike
    public static final String MOMENTS_UNLIKE = "/api/moments/unlike";
    //    moments/delete
    public static final String MOMENTS_DELETE = "/api/moments/delete";
    //    /api/users/setFriendRemark
    public static final String USERS_SETFRIENDREMARK = "/api/users/setFriendRemark";
    //    /api/users/updateUserInfo
    public static final String USERS_UPDATEUSERINFO = "/api/users/updateUserInfo";

    //    /api/users/followers/page
    public static final String USERS_FOLLOWERS_PAGE = "/api/users/followers/page";
    /**
     * Paged relationship lists under /api/users/: followers above, following here, and a combined
     * following-followers page next.
     */
    public static final String USERS_FOLLOWING_PAGE = "/api/users/following/page";
    public static final String USERS_FOLLOWING_FOLLOWERS_PAGE = "/api/users/following-followers/page";
    /**
     * Remaining drift-bottle paths; together with DRIFTBOTTLE_STATS and DRIFTBOTTLE_FETCH they
     * make five under /api/driftBottle/.
     */
    public static final String DRIFTBOTTLE_REPLY = "/api/driftBottle/reply";
    public static final String DRIFTBOTTLE_SEND = "/api/driftBottle/send";
    /**
     * Uses a hyphenated last segment, unlike the camel-case stats and fetch siblings, so the exact
     * spelling matters when matching the server route.
     */
    public static final String DRIFTBOTTLE_MATCH_COUPLE = "/api/driftBottle/match-couple";
}
