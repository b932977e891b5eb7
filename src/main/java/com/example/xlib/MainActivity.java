package com.example.xlib;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xlib.fragment.SearchFragment;

/**
 * The launcher: shows the search page.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SearchFragment())
                    .commit();
        }
    }
}
