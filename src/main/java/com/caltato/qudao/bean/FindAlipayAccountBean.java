/*
 * Reply whose data holds one account number as a String, which keeps leading zeros intact.
 */
package com.caltato.qudao.bean;

public class FindAlipayAccountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String accountNumber;

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
