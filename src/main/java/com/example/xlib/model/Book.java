package com.example.xlib.model;

/**
 * A book as the library server sends it; the field names are the JSON keys.
 */
public class Book {
    private String id;
    private String hash;
    private String title;
    private String author;
    private String description;

    public String getId() {
        return id;
    }

    public String getHash() {
        return hash;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }
}
