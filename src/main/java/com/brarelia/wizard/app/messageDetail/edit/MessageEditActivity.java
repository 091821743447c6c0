/*
 * Loads the message passed in the intent, shows its text in an edit field, and on the save button
 * writes the edited text back through the database's DAO before closing; the close text gets its
 * own listener.
 */
package com.brarelia.wizard.app.messageDetail.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brarelia.wizard.app.R;
import com.brarelia.wizard.app.db.InstaDatabase;

import unnamed.BaseActivity;
import unnamed.MessageEditCloseListener;
import unnamed.MessageModel;

/**
 * Edits the text of one message, given as the "messageModel" extra, and saves it.
 */
public class MessageEditActivity extends BaseActivity implements View.OnClickListener {

    public MessageModel messageModel;
    public EditText messageEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_edit);
        // The caller must pass this extra, since the next lines read the model's message without a
        // null check.
        messageModel = (MessageModel) getIntent().getSerializableExtra("messageModel");
        messageEditText = findViewById(R.id.messageEditEt);
        messageEditText.setText(messageModel.getMessage());
        findViewById(R.id.messageEditSaveBtn).setOnClickListener(this);
        findViewById(R.id.messageEditCloseTv).setOnClickListener(new MessageEditCloseListener(this));
    }

    // save
    @Override
    public void onClick(View v) {
        messageModel.setMessage(messageEditText.getText().toString());
        // The update runs on the main thread, which InstaDatabase's builder allows, so finish() is
        // reached only after the write has returned.
        InstaDatabase.getInstance(this).getDao().updateMessage(messageModel);
        finish();
    }
}
