/*
 * Reply whose data pairs one question with answers; answers is a single String, not a list.
 */
package com.caltato.qudao.bean;

public class FitBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String question;
        private String answers;

        public String getQuestion() {
            return question;
        }

        public String getAnswers() {
            return answers;
        }
    }
}
