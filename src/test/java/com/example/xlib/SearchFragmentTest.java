package com.example.xlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stubs.LibraryServer;

/**
 * Jobs 1 to 5 through MainActivity, against the library server's replacement. The catalogue has 40
 * books "Java Volume N", by Ann Lee for N up to 25 and by Bob Ray after.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private static LibraryServer server;

    private Activity activity;

    @BeforeClass
    public static void startServer() throws IOException {
        StringBuilder catalogue = new StringBuilder();
        for (int n = 1; n <= 40; n++) {
            catalogue.append("j").append(n).append("\th").append(n).append("\tJava Volume ").append(n)
                    .append('\t').append(n <= 25 ? "Ann Lee" : "Bob Ray").append("\tPart ").append(n).append('\n');
        }
        server = new LibraryServer(0, Files.writeString(Files.createTempFile("books", ".tsv"), catalogue));
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void launch() {
        setBaseUrl("http://127.0.0.1:" + server.getPort());
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void startShowsTheSearchPageWithItsHint() {
        assertEquals(View.VISIBLE, view(R.id.initialHintView).getVisibility());
        assertEquals(View.GONE, view(R.id.paginationLayout).getVisibility());
        MaterialButton search = (MaterialButton) view(R.id.btnSearch);
        assertEquals(activity.getColor(R.color.primary),
                search.getBackgroundTintList().getColorForState(search.getDrawableState(), 0));
    }

    @Test
    public void searchListsThePageOneHitsByTitleAndAuthor() {
        search("java");

        assertEquals(20, hits());
        View first = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Java Volume 1", text(first.findViewById(R.id.tvTitle)));
        assertEquals("Ann Lee", text(first.findViewById(R.id.tvAuthor)));
        assertEquals("第 1 页", text(R.id.tvPageInfo));
        assertEquals(View.VISIBLE, view(R.id.paginationLayout).getVisibility());
        assertFalse(view(R.id.btnPrevPage).isEnabled());
        assertTrue(view(R.id.btnNextPage).isEnabled());
    }

    @Test
    public void pagesMoveThroughTheHitsAndStopAtTheEnd() {
        EditText words = (EditText) view(R.id.etSearch);
        words.setText("ann");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForLoad();
        click(R.id.btnNextPage);
        assertEquals("第 2 页", text(R.id.tvPageInfo));
        assertEquals(5, hits());
        assertEquals("Java Volume 21", firstTitle());
        assertTrue(view(R.id.btnPrevPage).isEnabled());
        assertFalse(view(R.id.btnNextPage).isEnabled());
        click(R.id.btnPrevPage);
        assertEquals("第 1 页", text(R.id.tvPageInfo));
        assertEquals("Java Volume 1", firstTitle());
        assertFalse(view(R.id.btnPrevPage).isEnabled());

        // 40 hits: page 2 is full, so next stays on until page 3 comes back empty.
        search("java");
        click(R.id.btnNextPage);
        assertTrue(view(R.id.btnNextPage).isEnabled());
        click(R.id.btnNextPage);
        assertEquals("没有更多结果了", ShadowToast.getTextOfLatestToast());
        assertFalse(view(R.id.btnNextPage).isEnabled());
        assertEquals("第 2 页", text(R.id.tvPageInfo));
        assertEquals("Java Volume 21", firstTitle());
        click(R.id.btnPrevPage);
        assertEquals("第 1 页", text(R.id.tvPageInfo));
        assertEquals("Java Volume 1", firstTitle());
    }

    @Test
    public void refreshSearchesTheWordsNowTypedFromPageOne() throws Exception {
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view(R.id.swipeRefresh);
        swipeRefresh.setRefreshing(true);
        pull(swipeRefresh);
        assertFalse(swipeRefresh.isRefreshing());
        assertEquals(View.VISIBLE, view(R.id.initialHintView).getVisibility());

        search("java");
        click(R.id.btnNextPage);
        ((EditText) view(R.id.etSearch)).setText("bob");
        swipeRefresh.setRefreshing(true);
        pull(swipeRefresh);
        waitForLoad();
        assertFalse(swipeRefresh.isRefreshing());
        assertEquals("第 1 页", text(R.id.tvPageInfo));
        assertEquals(15, hits());
        assertEquals("Java Volume 26", firstTitle());
    }

    @Test
    public void blankWordsNoHitsAndNoServerEachTellTheUser() throws IOException {
        search("   ");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(R.id.initialHintView).getVisibility());

        search("java");
        search("nothing like this");
        assertEquals(View.VISIBLE, view(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, view(R.id.paginationLayout).getVisibility());
        assertEquals(0, hits());

        search("java");
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        setBaseUrl("http://127.0.0.1:" + closedPort);
        click(R.id.btnNextPage);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("搜索失败: "));
        setBaseUrl("http://127.0.0.1:" + server.getPort());
        click(R.id.btnNextPage);
        assertEquals("Java Volume 21", firstTitle());
    }

    @Test
    public void tappingAHitOpensItsDetailsFromTheServer() {
        search("bob");
        list().findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("j27", intent.getStringExtra("book_id"));
        assertEquals("h27", intent.getStringExtra("book_hash"));
        Activity detail = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        TextView author = detail.findViewById(R.id.tvAuthor);
        assertEquals("Java Volume 27", text(detail.findViewById(R.id.tvTitle)));
        waitFor(() -> author.length() > 0);
        assertEquals("Bob Ray", text(author));
        assertEquals("Part 27", text(detail.findViewById(R.id.tvDescription)));
    }

    @Test
    public void detailsOfABookTheServerLacksToastTheReason() {
        Intent intent = new Intent(activity, BookDetailActivity.class)
                .putExtra("book_id", "j27").putExtra("book_hash", "wrong").putExtra("book_title", "Java Volume 27");
        Robolectric.buildActivity(BookDetailActivity.class, intent).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("加载失败: no book with that id and hash", ShadowToast.getTextOfLatestToast());
    }

    private static void setBaseUrl(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("xlib", Context.MODE_PRIVATE)
                .edit().putString("base_url", url).commit();
    }

    private void search(String words) {
        ((EditText) view(R.id.etSearch)).setText(words);
        click(R.id.btnSearch);
    }

    /** Clicks and waits until the search it starts, if any, has come back. */
    private void click(int id) {
        view(id).performClick();
        waitForLoad();
    }

    private void waitForLoad() {
        waitFor(() -> view(R.id.progressBar).getVisibility() == View.GONE);
    }

    private static void pull(SwipeRefreshLayout swipeRefresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefresh)).onRefresh();
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            LockSupport.parkNanos(10_000_000);
        } while (System.currentTimeMillis() < deadline);
        throw new AssertionError("timed out");
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.recyclerView);
    }

    private int hits() {
        return list().getAdapter().getItemCount();
    }

    private String firstTitle() {
        return text(list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle));
    }

    private String text(int id) {
        return text(view(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
