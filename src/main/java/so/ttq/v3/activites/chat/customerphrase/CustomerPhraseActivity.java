/*
 * Keeps the phrases in memory in mPhrases and mirrors them as a JSON string array in a preference
 * file of their own for each member. onCreate reads the array back. Every add, edit or delete
 * changes mPhrases first and then calls save, which writes the whole list and refreshes the
 * adapter. The adapter reads mPhrases directly, so the shown rows follow the list only through
 * save. Adding and editing share one dialog, told apart by the position it is given.
 */
package so.ttq.v3.activites.chat.customerphrase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.databinding.ActivityAddPhraseBinding;
import so.ttq.databinding.ActivityCustomerPhraseBinding;
import so.ttq.databinding.ItemCustomerPhraseBinding;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;

/**
 * 常用语: the member's own quick phrases, kept on the device. A tap on a phrase hands it to the chat
 * editor (MessageEvent 8, which appends it to the input) and closes; a phrase can be added, edited
 * or deleted.
 */
public class CustomerPhraseActivity extends AppActivity {

    /**
     * Key of the JSON array. The "[]" default used on read gives an empty list the first time.
     */
    private static final String KEY_PHRASES = "CustomerPhrase.Key:Phrases";

    /**
     * The only copy the adapter reads; its indexes are the adapter positions.
     */
    private final List<String> mPhrases = new ArrayList<>();
    private final PhraseAdapter mAdapter = new PhraseAdapter();
    private SharedPreferences mPreferences;

    public static void into(Activity activity) {
        activity.startActivity(new Intent(activity, CustomerPhraseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomerPhraseBinding binding = ActivityCustomerPhraseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.app_chat_ext_phrase);
        // One list per member.
        mPreferences = getSharedPreferences("customer_phrase_" + Config.User.memberID(), Context.MODE_PRIVATE);
        List<String> saved = GsonSupport.IMPL.parseJson(mPreferences.getString(KEY_PHRASES, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        // A null parse result leaves the list empty instead of failing.
        if (saved != null) {
            mPhrases.addAll(saved);
        }
        binding.idRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.idRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.id_add_phrase, Menu.NONE, "添加")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_add_phrase) {
            // -1 opens the dialog empty, and its save appends the phrase at the end.
            showEdit(-1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * @param position the phrase to edit, or -1 for a new one
     */
    private void showEdit(final int position) {
        final ActivityAddPhraseBinding edit = ActivityAddPhraseBinding.inflate(getLayoutInflater());
        // Moves the cursor to the end of the old text so typing goes on from there.
        if (position >= 0) {
            edit.idEditContent.setText(mPhrases.get(position));
            edit.idEditContent.setSelection(edit.idEditContent.length());
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(edit.getRoot()).create();
        // The text is trimmed first, so a phrase of only spaces counts as empty, and the dialog
        // stays open for another try.
        edit.idButtonSave.setOnClickListener(v -> {
            String text = edit.idEditContent.getText().toString().trim();
            // An empty phrase is not kept.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (position >= 0) {
                mPhrases.set(position, text);
            } else {
                mPhrases.add(text);
            }
            save();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void save() {
        // Rewrites the whole array each time. notifyDataSetChanged is used because a set, an add
        // or a remove may change any row.
        mPreferences.edit().putString(KEY_PHRASES, GsonSupport.IMPL.toJson(mPhrases)).apply();
        mAdapter.notifyDataSetChanged();
    }

    private class PhraseAdapter extends RecyclerView.Adapter<PhraseHolder> {

        @Override
        public PhraseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhraseHolder(ItemCustomerPhraseBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(PhraseHolder holder, int position) {
            holder.binding.idTvComtent.setText(mPhrases.get(position));
            holder.binding.lyContent.setOnClickListener(v -> {
                // The position is read at click time, not the bound one, because a delete shifts
                // rows without rebinding every holder. NO_POSITION means the row is on its way
                // out.
                int p = holder.getAdapterPosition();
                if (p == RecyclerView.NO_POSITION) return;
                // The event carries the phrase text, and the screen closes right after posting it.
                EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_TYPE_MSG_EDIT, mPhrases.get(p)));
                finish();
            });
            holder.binding.idTvEdit.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION) showEdit(p);
            });
            holder.binding.idTvDel.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (p == RecyclerView.NO_POSITION) return;
                // Removes by the current index, then save persists the shorter list and refreshes
                // the rows.
                mPhrases.remove(p);
                save();
            });
        }

        @Override
        public int getItemCount() {
            return mPhrases.size();
        }
    }

    private static class PhraseHolder extends RecyclerView.ViewHolder {
        final ItemCustomerPhraseBinding binding;

        PhraseHolder(ItemCustomerPhraseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
