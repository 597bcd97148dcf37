/*
 * Opens the database helper once in onCreate and rebuilds the record text in every onResume, so a
 * grade saved while this screen was in the background shows when it returns.
 */
package com.belsalio.learngrammar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belsalio.learngrammar.DbHelper.DBHelper;

/**
 * Settings screen. It shows the learner's record, read afresh each time the screen shows: the best
 * word-quiz streak and the grammar quiz tallies.
 */
public class SystemConfigVc extends AppCompatActivity {
    private DBHelper db = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_config_vc);
        db = new DBHelper(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TextView record = findViewById(R.id.record);
        // getExamGRADE(1) gives the right-answer line and getExamGRADE(0) the wrong-answer line,
        // e.g. 答对：1 道 then 答错：0 道.
        record.setText("单词测试最好成绩：" + db.getWordSuccess()
                + "\n\n语法习题\n" + db.getExamGRADE(1) + "\n" + db.getExamGRADE(0));
    }
}
