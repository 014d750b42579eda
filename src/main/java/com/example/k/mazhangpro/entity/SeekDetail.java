/*
 * Bean holding a news detail text and its creation date, both as strings; the date is neither
 * parsed nor validated here.
 */
package com.example.k.mazhangpro.entity;

public class SeekDetail {
    private String newsDetail;
    private String createDate;

    public String getNewsDetail() {
        return newsDetail;
    }

    public void setNewsDetail(String newsDetail) {
        this.newsDetail = newsDetail;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
