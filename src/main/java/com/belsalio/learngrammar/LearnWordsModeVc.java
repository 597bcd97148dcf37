/*
 * Loads the study words once in onCreate and walks them with wordIndex. onCreate shows the word at
 * index 0, and each Next tap moves the index and redraws through initWordForm, which reads only
 * the list and the index.
 */
package com.belsalio.learngrammar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belsalio.learngrammar.DbHelper.DBHelper;
import com.belsalio.learngrammar.ViewModel.WordModel;

import java.util.ArrayList;

/**
 * Word learning mode: the words of getStudyWords one at a time, with phonetic, Chinese and two
 * example sentences. Next moves on and wraps from the last word to the first.
 */
public class LearnWordsModeVc extends AppCompatActivity {
    private ArrayList<WordModel> list = null;
    private int wordIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_words_mode_vc);
        list = new DBHelper(getApplicationContext()).getStudyWords();
        initWordForm();

        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index always stays within 0 to size-1: with 20 words, index 18 goes to 19,
                // and index 19 goes back to 0.
                if (wordIndex < list.size() - 1) {
                    wordIndex++;
                } else {
                    wordIndex = 0;
                }
                initWordForm();
            }
        });
    }

    private void initWordForm() {
        // The list must hold at least one word; with an empty list, this get throws before
        // anything is shown.
        WordModel word = list.get(wordIndex);
        TextView word_word = findViewById(R.id.word_word);
        word_word.setText(word.getWord());
        TextView word_info = findViewById(R.id.word_info);
        word_info.setText(word.getMs() + "\n" + word.getZw() + "\n\n" + word.getS1() + "\n" + word.getS2());
    }
}
