/*
 * Keeps the recent search terms in SharedPreferences as one newline-separated string, shows them
 * in a list, and opens FoodLibListActivity for each submitted query. search moves the term to the
 * front, trims the list and saves it. onResume reads the list back, so it is refreshed each time
 * the screen returns.
 */
package so.ttq.tv3.foodlib.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.ttq.databinding.ActivityFoodlibSearchBinding;
import so.ttq.tv3.foodlib.adapter.FoodLibSearchHAdapter;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 食物搜索: a search box above the recent searches (newest first, at most
 * MAX_HISTORY). A search, typed or picked from the list, opens FoodLibListActivity in search mode.
 */
public class FoodLibSearchActivity extends AppActivity {
    private static final String SP_NAME = "foodlib_search";
    private static final String KEY_HISTORY = "history";
    /**
     * Older terms beyond this count are dropped on each search.
     */
    private static final int MAX_HISTORY = 10;

    private ActivityFoodlibSearchBinding binding;
    private final List<String> history = new ArrayList<>();
    private FoodLibSearchHAdapter historyAdapter;

    public static void into(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FoodLibSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFoodlibSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        historyAdapter = new FoodLibSearchHAdapter(history);
        binding.idRecyclerview1.setLayoutManager(new LinearLayoutManager(this));
        binding.idRecyclerview1.setAdapter(historyAdapter);
        // no source of hot searches is known, so that section stays hidden
        binding.idLinearlayout02.setVisibility(View.GONE);
        binding.idRecyclerview2.setVisibility(View.GONE);

        // the layout has no input of its own; the search box goes on top of it
        SearchView searchView = new SearchView(this);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("搜索食物");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Index 0 places the search box above the layout's other children.
        binding.getRoot().addView(searchView, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here brings in the term that search saved just before opening the result
        // screen.
        loadHistory();
    }

    private SharedPreferences sp() {
        return getSharedPreferences(SP_NAME, MODE_PRIVATE);
    }

    private void loadHistory() {
        history.clear();
        String saved = sp().getString(KEY_HISTORY, "");
        if (!TextUtils.isEmpty(saved)) {
            // String.split drops trailing empty strings; an empty saved value leaves the history
            // empty and its section hidden.
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        historyAdapter.notifyDataSetChanged();
        binding.idLinearlayout01.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void search(String query) {
        // Newlines become spaces, so a term can never break the newline-joined storage apart.
        String key = query == null ? "" : query.trim().replace('\n', ' ');
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Removing first prevents duplicates, e.g. history [a, b, c] and a search for b gives [b,
        // a, c].
        history.remove(key);
        history.add(0, key);
        // With ten terms saved, an eleventh pushes the oldest off the end.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        // apply writes asynchronously; the adapter is not notified here, and the list is redrawn
        // when onResume reloads it.
        sp().edit().putString(KEY_HISTORY, TextUtils.join("\n", history)).apply();
        FoodLibListActivity.into(this, key);
    }
}
