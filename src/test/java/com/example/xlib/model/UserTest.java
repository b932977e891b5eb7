package com.example.xlib.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UserTest {

    @Test
    public void unsetDownloadCountsReadAsTheirDefaults() {
        User user = new User();
        assertEquals(Integer.valueOf(10), user.getDownloadsLimit());
        assertEquals(Integer.valueOf(0), user.getDownloadsToday());
    }
}
