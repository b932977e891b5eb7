package com.example.xlib;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xlib.model.Book;

/**
 * 图书详情：先显示书名，再从服务器取作者和简介
 */
public class BookDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvAuthor = findViewById(R.id.tvAuthor);
        TextView tvDescription = findViewById(R.id.tvDescription);

        tvTitle.setText(getIntent().getStringExtra("book_title"));
        ZLibraryManager.getInstance(this).getBookDetail(getIntent().getStringExtra("book_id"),
                getIntent().getStringExtra("book_hash"), new ZLibraryManager.BookDetailCallback() {
                    @Override
                    public void onBookDetailSuccess(Book book) {
                        runOnUiThread(() -> {
                            tvAuthor.setText(book.getAuthor());
                            tvDescription.setText(book.getDescription());
                        });
                    }

                    @Override
                    public void onBookDetailFailure(String errorMessage) {
                        runOnUiThread(() -> Toast.makeText(BookDetailActivity.this,
                                "加载失败: " + errorMessage, Toast.LENGTH_SHORT).show());
                    }
                });
    }
}
