/*
 * Holds start-up configuration under data: a DataBean of String settings plus a nested
 * ConfigVersion record that describes a version entry. DataBean refers to ConfigVersion through
 * configVersion, so callers reach version details through getData().getConfigVersion(), and either
 * step can return null when that part was not set. Values are stored as received; counts, rewards
 * and coupons stay Strings, and nothing here parses or validates them.
 */
package com.caltato.qudao.bean;

public class FindConfigInitializationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Settings record whose accessors are grouped differently from its fields; each accessor
     * simply returns or replaces the stored value.
     */
    public static class DataBean {
        private String id;
        private String packageName;
        /**
         * A nested object rather than a string, and null until set, so read its fields only after
         * a null check.
         */
        private ConfigVersion configVersion;// 版本更新

        private String serviceOnline;
        private String fraudPreventionReminder;
        private String homeNewcomer;
        /**
         * Coupon values for ordinary and VIP users are separate strings, and nothing here picks
         * between them by VIP state.
         */
        private String textCoupon;
        private String videoCoupon;
        private String vipTextCoupon;
        private String vipVideoCoupon;

        /**
         * The four invitation values are text, so totals and today's increments must be parsed
         * before arithmetic. For example, "3" + "2" gives "32" rather than 5.
         */
        private String effectiveInvitationRewards; // 有效邀请奖励
        private String todaysEffectiveInvitationReward; // 今日新增有效邀请奖励
        private String effectiveInvitation; // 有效邀请
        private String todaysEffectiveInvitation; // 今日新增有效邀请

        /**
         * The field is named activityUles and its accessors match it, so a mapper keyed on either
         * the field or the property name looks for activityUles.
         */
        private String activityUles; // 活动规则

        public String getServiceOnline() {
            return serviceOnline;
        }

        public void setServiceOnline(String serviceOnline) {
            this.serviceOnline = serviceOnline;
        }

        public ConfigVersion getConfigVersion() {
            return configVersion;
        }

        public void setConfigVersion(ConfigVersion configVersion) {
            this.configVersion = configVersion;
        }

        public String getActivityUles() {
            return activityUles;
        }

        public void setActivityUles(String activityUles) {
            this.activityUles = activityUles;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getFraudPreventionReminder() {
            return fraudPreventionReminder;
        }

        public void setFraudPreventionReminder(String fraudPreventionReminder) {
            this.fraudPreventionReminder = fraudPreventionReminder;
        }

        public String getHomeNewcomer() {
            return homeNewcomer;
        }

        public void setHomeNewcomer(String homeNewcomer) {
            this.homeNewcomer = homeNewcomer;
        }

        public String getTextCoupon() {
            return textCoupon;
        }

        public void setTextCoupon(String textCoupon) {
            this.textCoupon = textCoupon;
        }

        public String getVideoCoupon() {
            return videoCoupon;
        }

        public void setVideoCoupon(String videoCoupon) {
            this.videoCoupon = videoCoupon;
        }

        public String getVipTextCoupon() {
            return vipTextCoupon;
        }

        public void setVipTextCoupon(String vipTextCoupon) {
            this.vipTextCoupon = vipTextCoupon;
        }

        public String getVipVideoCoupon() {
            return vipVideoCoupon;
        }

        public void setVipVideoCoupon(String vipVideoCoupon) {
            this.vipVideoCoupon = vipVideoCoupon;
        }

        public String getEffectiveInvitation() {
            return effectiveInvitation;
        }

        public void setEffectiveInvitation(String effectiveInvitation) {
            this.effectiveInvitation = effectiveInvitation;
        }

        public String getEffectiveInvitationRewards() {
            return effectiveInvitationRewards;
        }

        public void setEffectiveInvitationRewards(String effectiveInvitationRewards) {
            this.effectiveInvitationRewards = effectiveInvitationRewards;
        }

        public String getTodaysEffectiveInvitation() {
            return todaysEffectiveInvitation;
        }

        public void setTodaysEffectiveInvitation(String todaysEffectiveInvitation) {
            this.todaysEffectiveInvitation = todaysEffectiveInvitation;
        }

        public String getTodaysEffectiveInvitationReward() {
            return todaysEffectiveInvitationReward;
        }

        public void setTodaysEffectiveInvitationReward(String todaysEffectiveInvitationReward) {
            this.todaysEffectiveInvitationReward = todaysEffectiveInvitationReward;
        }
    }
    /**
     * Static nested class describing one version entry; it can be created without a
     * FindConfigInitializationBean instance.
     */
    public static class ConfigVersion {

        private String id;
        /**
         * The only int in this file, so it can be compared numerically. It reads 0 if no value was
         * set, which cannot be told apart from a real version 0.
         */
        private int versionNumber;
        /**
         * A version entry also carries a gender string, which this class does not interpret.
         */
        private String gender;

        private String updateType; // 更新类型
        /**
         * Push and add times are opaque strings, so ordering entries by time needs parsing first.
         */
        private String pushTime; // 推送时间
        private String addTime; // 此版本时间
        private String updateContent; // 更新内容
        private String remarks; // 备注
        /**
         * Stored as plain text, with no check on its format or on whether it can be reached.
         */
        private String downloadLink; // 下载链接

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the primitive, so there is no null case here.
         */
        public int getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(int versionNumber) {
            this.versionNumber = versionNumber;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getUpdateType() {
            return updateType;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getDownloadLink() {
            return downloadLink;
        }

        public void setDownloadLink(String downloadLink) {
            this.downloadLink = downloadLink;
        }
    }
}
