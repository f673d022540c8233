/*
 * Groups occupation names by industry: an outer list of Occupation entries, each pairing an
 * industry label with its own list of occupation strings.
 */
package com.caltato.qudao.bean;

import java.util.List;

/**
 * desc:职业bean
 */

public class OccupationBean {


    /**
     * The getter hands back this list itself, so edits made to it change this bean. It is null
     * until set.
     */
    private List<Occupation> OccupationList; // 所有分类

    public List<Occupation> getOccupationList() {
        return OccupationList;
    }

    public void setOccupationList(List<Occupation> occupationList) {
        OccupationList = occupationList;
    }

    public static class Occupation{

        private String Industry; // 行业

        private List<String> Occupations;

        public String getIndustry() {
            return Industry;
        }

        public void setIndustry(String industry) {
            Industry = industry;
        }

        public List<String> getOccupations() {
            return Occupations;
        }

        public void setOccupations(List<String> occupations) {
            Occupations = occupations;
        }
    }

}
