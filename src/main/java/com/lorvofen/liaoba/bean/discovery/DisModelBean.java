/*
 * Groups a list of tags with a list of countries; both getters may return null when the data
 * leaves them out.
 */
package com.lorvofen.liaoba.bean.discovery;

import com.lorvofen.liaoba.bean.CountryBean;

import java.util.List;

public class DisModelBean {

    private List<DisTag> tag_list;
    private List<CountryBean> country;

    public List<DisTag> getTag_list() {
        return tag_list;
    }

    public List<CountryBean> getCountry() {
        return country;
    }
}
