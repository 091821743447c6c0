/*
 * Does its work only in afterTextChanged; the other two TextWatcher callbacks are empty. It shares
 * state owned by the activity: searchTimer, progressBar, searchAdapter, debounceDelay and
 * searchUrl. The scheduled task does the network fetch on the timer's own thread. It then stores
 * the result in searchAdapter.found and passes the count to runListUpdate.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brarelia.wizard.app.messagelist.create.UserCreateActivity;
import com.brarelia.wizard.app.model.search.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Searches users as the text changes. Each change cancels the pending search and schedules a new
 * one after debounceDelay, so only the last text of a burst is fetched.
 */
public class SearchTextWatcher implements TextWatcher {
    public final UserCreateActivity activity;

    public SearchTextWatcher(UserCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A cancelled Timer throws IllegalStateException on schedule, so a new Timer is made at
        // once for the next search.
        activity.searchTimer.cancel();
        activity.searchTimer = new Timer();
        // The text is copied now because the Editable keeps changing while the task waits.
        final String query = s.toString();
        // On empty text the old timer is already cancelled, so a search still pending for the
        // previous text never runs, and nothing new is fetched.
        if (query.isEmpty()) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.searchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This assignment runs on the timer thread, not the main thread.
                activity.searchAdapter.found = search(query);
                activity.runListUpdate(activity.searchAdapter.found.size());
            }
        }, activity.debounceDelay);
    }

    // Runs on the timer thread. A failed request finds nobody.
    public List<User> search(String query) {
        List<User> users = new ArrayList<>();
        try {
            // The query is URL-encoded as UTF-8 and appended to searchUrl; for example "a b" is
            // sent as "a+b".
            HttpURLConnection connection = (HttpURLConnection) new URL(activity.searchUrl + URLEncoder.encode(query, "UTF-8")).openConnection();
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            Gson gson = new Gson();
            // Expects a JSON object whose "users" array holds objects; the "user" member of each
            // is mapped to User.
            for (JsonElement e : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("users")) {
                users.add(gson.fromJson(e.getAsJsonObject().get("user"), User.class));
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return users;
    }
}
