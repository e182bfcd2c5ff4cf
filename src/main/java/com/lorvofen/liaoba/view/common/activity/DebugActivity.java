/*
 * Activity that shows a throwable's message followed by a text string. The static start method
 * packs both into the intent, and onCreate reads them back under the same extra keys.
 */
package com.lorvofen.liaoba.view.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.lorvofen.liaoba.R;

public class DebugActivity extends AppCompatActivity {

    TextView textView;

    public static void start(Context context, String content, Throwable e) {
        Intent intent = new Intent(context, DebugActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("e", e);
        // NEW_TASK lets start be called from a non-activity context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        textView = (TextView) findViewById(R.id.text);
        String content = getIntent().getStringExtra("content");
        // The throwable travels as a Serializable extra, so it is cast back here.
        Throwable throwable = (Throwable) getIntent().getSerializableExtra("e");
        textView.setText(throwable.getMessage() + "  \n " + content);
    }
}
