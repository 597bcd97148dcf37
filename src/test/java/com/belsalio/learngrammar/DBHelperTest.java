/*
 * Checks that data outlives a helper instance: a first helper serves the bundled rows, and an
 * update made through it is read by a second helper.
 */
package com.belsalio.learngrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belsalio.learngrammar.DbHelper.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    @Test
    public void firstHelperCopiesTheAssetAndLaterOnesKeepWhatTheAppWrote() {
        DBHelper first = new DBHelper(RuntimeEnvironment.getApplication());
        assertEquals("3 -- Tenses 时态", first.getExamList().get(2));
        assertEquals(0, first.getExamListBySc().size());

        // Flipping the sign of BOOKMARK on row 2 must put ID 2 into the bookmark list, which was
        // empty before.
        first.exeSQL("UPDATE SAFETY_TOPIC SET BOOKMARK=-BOOKMARK WHERE ID=2");
        DBHelper later = new DBHelper(RuntimeEnvironment.getApplication());
        assertTrue(later.getExamListBySc().contains("2"));
    }
}
