package com.example.xlib;

import android.content.Context;

import com.example.xlib.model.Book;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图书馆服务器的客户端：HTTP GET 在后台线程上执行，回调也在该线程上
 * The server's address is the setting "base_url" in the SharedPreferences "xlib", read on each request.
 */
public class ZLibraryManager {

    public interface SearchCallback {
        void onSearchSuccess(List<Book> books);

        void onSearchFailure(String errorMessage);
    }

    public interface BookDetailCallback {
        void onBookDetailSuccess(Book book);

        void onBookDetailFailure(String errorMessage);
    }

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static ZLibraryManager instance;

    private final Context context;
    private final Gson gson = new Gson();

    private ZLibraryManager(Context context) {
        this.context = context;
    }

    /** One manager per application. */
    public static synchronized ZLibraryManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ZLibraryManager(app);
        }
        return instance;
    }

    /** The filters are not sent: no caller sets them yet. */
    public void searchBooks(String message, Integer yearFrom, Integer yearTo, List<String> languages,
                            List<String> extensions, String order, int page, int limit,
                            SearchCallback callback) {
        executor.execute(() -> {
            try {
                Response response = get("/search?message=" + encode(message) + "&page=" + page + "&limit=" + limit);
                callback.onSearchSuccess(response.books != null ? response.books : new ArrayList<>());
            } catch (IOException | JsonParseException e) {
                callback.onSearchFailure(e.getMessage());
            }
        });
    }

    public void getBookDetail(String id, String hash, BookDetailCallback callback) {
        executor.execute(() -> {
            try {
                Response response = get("/book?id=" + encode(id) + "&hash=" + encode(hash));
                callback.onBookDetailSuccess(response.book);
            } catch (IOException | JsonParseException e) {
                callback.onBookDetailFailure(e.getMessage());
            }
        });
    }

    /** The server's JSON answer: books for a search, book for one book, error for a failure. */
    private static class Response {
        List<Book> books;
        Book book;
        String error;
    }

    private Response get(String pathAndQuery) throws IOException {
        String baseUrl = context.getSharedPreferences("xlib", Context.MODE_PRIVATE)
                .getString("base_url", "http://localhost:8080");
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + pathAndQuery).openConnection();
        try {
            int code = connection.getResponseCode();
            InputStream body = code == HttpURLConnection.HTTP_OK
                    ? connection.getInputStream() : connection.getErrorStream();
            Response response = null;
            if (body != null) {
                try (Reader reader = new InputStreamReader(body, "UTF-8")) {
                    response = gson.fromJson(reader, Response.class);
                }
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException(response != null && response.error != null
                        ? response.error : "HTTP " + code);
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
