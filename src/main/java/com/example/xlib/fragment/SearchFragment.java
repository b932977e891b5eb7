/*
 * Lets the user search by keyword, fetches one page of 20 books at a time through the shared
 * library manager, and lists them with previous and next page controls. A new search starts at
 * page 1, while the paging buttons and pull-to-refresh reuse the remembered query. Results arrive
 * through a callback and are posted to the UI thread. Only a non-empty page updates the shown page
 * number, the list and the next-page flag that drives the button states.
 */
package com.example.xlib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.xlib.BookDetailActivity;
import com.example.xlib.R;
import com.example.xlib.ZLibraryManager;
import com.example.xlib.adapter.BookAdapter;
import com.example.xlib.model.Book;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面 Fragment
 * 支持上一页/下一页翻页，页码从 1 起算
 */
public class SearchFragment extends Fragment {

    private EditText etSearch;
    private MaterialButton btnSearch;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressBar progressBar;
    private View emptyView;
    private View initialHintView;   // 初始提示
    private LinearLayout paginationLayout;
    private MaterialButton btnPrevPage;
    private MaterialButton btnNextPage;
    private TextView tvPageInfo;

    private BookAdapter adapter;
    private ZLibraryManager manager;

    /**
     * Set by each accepted search and reused by the paging buttons, so paging stays on the last
     * submitted query even if the input box has changed since.
     */
    private String currentQuery = "";
    private int currentPage = 1;   // 页码从 1 起
    /**
     * Starts true and is set from each loaded page's size, or cleared when a later page comes back
     * empty. It gates both the next-page click and that button's enabled state.
     */
    private boolean hasMorePages = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up first, because the adapter setup and the listeners below use
        // these fields.
        initViews(view);
        initManager();
        setupRecyclerView();
        setupListeners();
    }

    private void initViews(View view) {
        etSearch = view.findViewById(R.id.etSearch);
        btnSearch = view.findViewById(R.id.btnSearch);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        progressBar = view.findViewById(R.id.progressBar);
        emptyView = view.findViewById(R.id.emptyView);
        initialHintView = view.findViewById(R.id.initialHintView);
        paginationLayout = view.findViewById(R.id.paginationLayout);
        btnPrevPage = view.findViewById(R.id.btnPrevPage);
        btnNextPage = view.findViewById(R.id.btnNextPage);
        tvPageInfo = view.findViewById(R.id.tvPageInfo);
    }

    private void initManager() {
        manager = ZLibraryManager.getInstance(requireContext());
    }

    private void setupRecyclerView() {
        // The list starts empty. A click passes the book's id, hash and title to the detail screen
        // as extras.
        adapter = new BookAdapter(new ArrayList<>(), book -> {
            Intent intent = new Intent(requireContext(), BookDetailActivity.class);
            intent.putExtra("book_id", book.getId());
            intent.putExtra("book_hash", book.getHash());
            intent.putExtra("book_title", book.getTitle());
            startActivity(intent);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        btnSearch.setOnClickListener(v -> performSearch());

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // IME actions can arrive with a null KeyEvent, so the Enter check guards against null.
            // Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                performSearch();
                return true;
            }
            return false;
        });

        swipeRefresh.setOnRefreshListener(() -> {
            // Refresh runs a fresh search from the input text, back at page 1. With no earlier
            // query there is nothing to reload, so the spinner is stopped at once.
            if (!currentQuery.isEmpty()) {
                performSearch();
            } else {
                swipeRefresh.setRefreshing(false);
            }
        });

        // 上一页按钮
        btnPrevPage.setOnClickListener(v -> {
            // On page 1 the click does nothing, and updatePaginationUI also disables the button
            // there.
            if (currentPage > 1) {
                searchBooks(currentQuery, currentPage - 1);
                recyclerView.scrollToPosition(0);
            }
        });

        // 下一页按钮
        btnNextPage.setOnClickListener(v -> {
            if (hasMorePages) {
                // currentPage moves only when the page has loaded, so a failed load keeps it.
                searchBooks(currentQuery, currentPage + 1);
                // Scrolls right away, before the new page arrives, so the top is in view when the
                // results replace the list.
                recyclerView.scrollToPosition(0);
            }
        });
    }

    private void performSearch() {
        String query = etSearch.getText().toString().trim();
        // Also stops the refresh spinner, since pull-to-refresh reaches this path when the box has
        // been cleared.
        if (query.isEmpty()) {
            Toast.makeText(requireContext(), "请输入搜索关键词", Toast.LENGTH_SHORT).show();
            swipeRefresh.setRefreshing(false);
            return;
        }

        currentQuery = query;
        currentPage = 1;   // 从第 1 页开始
        searchBooks(query, 1);
    }

    private void searchBooks(String query, int page) {
        showLoading(true);
        emptyView.setVisibility(View.GONE);
        initialHintView.setVisibility(View.GONE);

        // Asks for 20 results per page, and the same 20 is the threshold below. A page of exactly
        // 20 enables next, while a page of 13 marks the last page.
        manager.searchBooks(query, null, null, null, null, null, page, 20,
                new ZLibraryManager.SearchCallback() {
                    @Override
                    public void onSearchSuccess(List<Book> books) {
                        // If the fragment has been detached, the result is dropped, since
                        // requireActivity would otherwise throw.
                        if (getActivity() == null) return;
                        requireActivity().runOnUiThread(() -> {
                            showLoading(false);
                            if (books.isEmpty()) {
                                // An empty first page means no results, so the list is cleared and
                                // paging is hidden. An empty later page keeps the current page and
                                // its list and only disables next.
                                if (page == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    paginationLayout.setVisibility(View.GONE);
                                    adapter.updateBooks(new ArrayList<>());
                                } else {
                                    hasMorePages = false;
                                    Toast.makeText(requireContext(), "没有更多结果了", Toast.LENGTH_SHORT).show();
                                    updatePaginationUI();
                                }
                            } else {
                                emptyView.setVisibility(View.GONE);
                                currentPage = page;
                                adapter.updateBooks(books);
                                // 如果返回结果少于 20 条，认为没有下一页了
                                hasMorePages = books.size() >= 20;
                                paginationLayout.setVisibility(View.VISIBLE);
                                updatePaginationUI();
                            }
                        });
                    }

                    @Override
                    public void onSearchFailure(String errorMessage) {
                        // On failure the page number, the list and the flags stay unchanged, so
                        // the same page can be requested again.
                        if (getActivity() == null) return;
                        requireActivity().runOnUiThread(() -> {
                            showLoading(false);
                            Toast.makeText(requireContext(),
                                    "搜索失败: " + errorMessage, Toast.LENGTH_SHORT).show();
                        });
                    }
                });
    }

    private void showLoading(boolean show) {
        // Both starting and ending a load stop the pull-to-refresh spinner, which leaves the
        // progress bar as the only loading indicator.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void updatePaginationUI() {
        // For example, after a full first page of 20 results this shows page 1, disables previous
        // and enables next.
        tvPageInfo.setText("第 " + currentPage + " 页");
        btnPrevPage.setEnabled(currentPage > 1);
        btnNextPage.setEnabled(hasMorePages);
    }
}
