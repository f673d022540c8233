/*
 * Both levels are read-only, and getters hand back the held lists as they are.
 */
package com.caltato.qudao.bean;

import java.util.List;

/**
 * desc:城市bean (assets city.json), same layout as OccupationBean:
 * {"ProvinceList":[{"Province":"...","Cities":["...",...]},...]}
 */
public class CityBean {

    /**
     * The field name matches the ProvinceList key exactly, capital letter included.
     */
    private List<Province> ProvinceList; // 所有省份

    public List<Province> getProvinceList() {
        return ProvinceList;
    }

    public static class Province {

        /**
         * Inside Province, the bare name Province in getProvince means this field, not the class.
         */
        private String Province; // 省份

        private List<String> Cities;

        public String getProvince() {
            return Province;
        }

        public List<String> getCities() {
            return Cities;
        }
    }
}
