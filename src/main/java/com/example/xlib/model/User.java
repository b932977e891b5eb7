/*
 * Mutable holder for a user's account details and download counters, whose two counter getters
 * return defaults when the values are unset.
 */
package com.example.xlib.model;

public class User {
    private String email;
    private String name;
    private String kindle_email;
    private String id;
    
    /**
     * The snake_case fields are read and written through camelCase accessors; this one is used by
     * getRemixUserkey and setRemixUserkey.
     */
    private String remix_userkey;
    private Integer downloads_limit;
    private Integer downloads_today;

    // Getters and Setters
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKindleEmail() {
        return kindle_email;
    }

    public void setKindleEmail(String kindle_email) {
        this.kindle_email = kindle_email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    
    public String getRemixUserkey() {
        return remix_userkey;
    }

    public void setRemixUserkey(String remix_userkey) {
        this.remix_userkey = remix_userkey;
    }

    /**
     * A null limit reads as 10, so an account with no stored limit still reports 10, and setting
     * null later brings back that default.
     */
    public Integer getDownloadsLimit() {
        return downloads_limit != null ? downloads_limit : 10; // 默认10
    }

    public void setDownloadsLimit(Integer downloads_limit) {
        this.downloads_limit = downloads_limit;
    }

    /**
     * A null count reads as 0, so for a fresh user getDownloadsLimit() minus getDownloadsToday()
     * is 10 rather than a NullPointerException on unboxing.
     */
    public Integer getDownloadsToday() {
        return downloads_today != null ? downloads_today : 0; // 默认0
    }

    public void setDownloadsToday(Integer downloads_today) {
        this.downloads_today = downloads_today;
    }
}
