/*
 * Puts the string from the starting intent into the single answer TextView, once, when the screen
 * is created; if the extra is missing, getStringExtra gives null and the view shows empty text.
 */
package com.belsalio.learngrammar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Answer view. It shows the text the quiz passes under extra_data: the answer letter, a blank
 * line, then the explanation.
 */
public class AnswerVc2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_vc2);
        TextView answer = findViewById(R.id.answer);
        answer.setText(getIntent().getStringExtra("extra_data"));
    }
}
