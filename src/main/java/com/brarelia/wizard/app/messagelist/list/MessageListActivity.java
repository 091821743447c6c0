package com.brarelia.wizard.app.messagelist.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.db.InstaDatabase;
import com.brarelia.wizard.app.messagelist.create.UserCreateActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.MessageListAdapter;
import unnamed.UserModel;

/**
 * The chat list: every stored user but the profile. The add button opens the user editor.
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    public MessageListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        recyclerView = findViewById(R.id.messageListRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.messageListBackTv).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.messageListAddTv).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so users added, edited or chatted with elsewhere show up.
        List<UserModel> users = new ArrayList<>();
        for (UserModel m : InstaDatabase.getInstance(this).getDao().getAllUsers()) {
            // The stored profile lives in the same table but is no chat.
            if (!"userProfile".equals(m.getId()))
                users.add(m);
        }
        adapter = new MessageListAdapter(this, users);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, UserCreateActivity.class));
    }
}
