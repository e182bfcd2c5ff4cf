package com.lorvofen.liaoba.bean;

import java.io.Serializable;

/**
 * A country entry (list/country_list, index_find). It travels in Bundles, hence Serializable. The
 * flag image URL comes under the key country_flag.
 */
public class CountryBean implements Serializable {
    private String id;
    private String name;
    private String country_flag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountryFlag() {
        return country_flag;
    }
}
