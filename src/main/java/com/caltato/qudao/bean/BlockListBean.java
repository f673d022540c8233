/*
 * Models a paged block-list reply: the outer bean holds one BlockBean under data, and that
 * BlockBean carries a list of DataBean rows plus paging counters. Each DataBean describes one
 * blocked user as seen by the initiator, with every value kept as a String. Nothing here computes
 * or checks values; the classes only hold what a deserializer or caller puts into them.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class BlockListBean extends BaseBean {

    private BlockBean data;

    public BlockBean getData() {
        return data;
    }

    public void setData(BlockBean data) {
        this.data = data;
    }

    /**
     * Page wrapper whose total, page, size and totalPages are independent ints. totalPages is not
     * derived from total and size, so with total 45 and size 20 the value 3 appears only if the
     * source supplies it. An int that is never set stays 0.
     */
    public static class BlockBean {
        /**
         * The field is named records but its accessors are getList and setList, so a mapper that
         * reads fields sees the key records while one that reads bean properties sees list.
         */
        private List<DataBean> records ;
        private int         total ;
        private int         page ;
        private int         size ;
        private int         totalPages ;

        /**
         * Returns the same list object held in records, or null if none was set, so changes made
         * through it change this bean.
         */
        public List<DataBean> getList() {
            return records;
        }

        public void setList(List<DataBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    /**
     * One blocked-user row; the two time fields are kept as raw strings and are not parsed here.
     */
    public static class DataBean {

        private String initiatorUserId;
        private String blockedUserId;
        private String blockedUserNick;
        private String blockedUserAvatar;
        private String blockedRemark;
        private String addSource;
        private String relationCreateTime;
        private String blockTime;

        public String getInitiatorUserId() {
            return initiatorUserId;
        }

        public void setInitiatorUserId(String initiatorUserId) {
            this.initiatorUserId = initiatorUserId;
        }

        public String getBlockedUserId() {
            return blockedUserId;
        }

        public void setBlockedUserId(String blockedUserId) {
            this.blockedUserId = blockedUserId;
        }

        public String getBlockedUserNick() {
            return blockedUserNick;
        }

        public void setBlockedUserNick(String blockedUserNick) {
            this.blockedUserNick = blockedUserNick;
        }

        public String getBlockedUserAvatar() {
            return blockedUserAvatar;
        }

        public void setBlockedUserAvatar(String blockedUserAvatar) {
            this.blockedUserAvatar = blockedUserAvatar;
        }

        public String getBlockedRemark() {
            return blockedRemark;
        }

        public void setBlockedRemark(String blockedRemark) {
            this.blockedRemark = blockedRemark;
        }

        public String getAddSource() {
            return addSource;
        }

        public void setAddSource(String addSource) {
            this.addSource = addSource;
        }

        public String getRelationCreateTime() {
            return relationCreateTime;
        }

        public void setRelationCreateTime(String relationCreateTime) {
            this.relationCreateTime = relationCreateTime;
        }

        public String getBlockTime() {
            return blockTime;
        }

        public void setBlockTime(String blockTime) {
            this.blockTime = blockTime;
        }
    }
}
