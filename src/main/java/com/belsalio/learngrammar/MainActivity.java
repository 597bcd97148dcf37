/*
 * Builds the grammar menu from the database in onCreate: a list of quiz topics, two buttons for
 * special quizzes, and an expandable outline of study topics under their groups. Every way into a
 * quiz goes through startExam, which opens ExamVc2 with one string under extra_data: the number
 * before " -- " in a topic line, RAND or SC.
 */
package com.belsalio.learngrammar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SimpleExpandableListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.belsalio.learngrammar.DbHelper.DBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Grammar menu. It lists the quiz topics, offers a random quiz and the bookmarked questions, and
 * shows the two-level study outline.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DBHelper db = new DBHelper(getApplicationContext());

        // Final so the click listener can read it; a tapped position indexes this same list
        // because the adapter is built from it.
        final ArrayList<String> examList = db.getExamList();
        ListView listView = findViewById(R.id.examList);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, examList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "3 -- Tenses" starts the quiz of type 3.
                startExam(examList.get(position).split(" -- ")[0]);
            }
        });

        findViewById(R.id.btnRand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startExam("RAND");
            }
        });
        findViewById(R.id.btnSc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startExam("SC");
            }
        });

        // getStudyList drops the IDs; they run 1, 2, 3, so a group's ID is its position + 1.
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        ArrayList<String> studyList = db.getStudyList();
        for (int i = 0; i < studyList.size(); i++) {
            // Every group map and child map uses the one key TOPIC, which from names for both
            // levels, so each row's text lands in android.R.id.text1.
            groups.add(Collections.singletonMap("TOPIC", studyList.get(i)));
            List<Map<String, String>> items = new ArrayList<>();
            // One getStudyList2 call per group, so an outline of n groups takes n calls after
            // getStudyList.
            for (String topic : db.getStudyList2(String.valueOf(i + 1))) {
                items.add(Collections.singletonMap("TOPIC", topic));
            }
            children.add(items);
        }
        String[] from = {"TOPIC"};
        int[] to = {android.R.id.text1};
        ExpandableListView studyView = findViewById(R.id.studyList);
        studyView.setAdapter(new SimpleExpandableListAdapter(this,
                groups, android.R.layout.simple_expandable_list_item_1, from, to,
                children, android.R.layout.simple_list_item_1, from, to));
    }

    /**
     * Hands sID on unchanged under extra_data, the key the quiz tests read back.
     */
    private void startExam(String sID) {
        Intent intent = new Intent(MainActivity.this, ExamVc2.class);
        intent.putExtra("extra_data", sID);
        // SINGLE_TOP reuses an ExamVc2 only if one is already at the top of the task; from this
        // menu the menu itself is on top, so every tap starts a new quiz screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
