/*
 * Copies a prebuilt SQLite file from the app's assets into its databases folder, then opens it
 * once and serves every lookup from that single shared connection. The constructor must run the
 * copy before getWritableDatabase(), so that SQLiteOpenHelper opens the copied file. A version
 * number kept in SharedPreferences decides whether the asset is copied again. The query methods
 * each run a fixed SQL statement, turn the rows into ID lists, display strings or model objects,
 * and close their cursor before returning.
 */
package com.belsalio.learngrammar.DbHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belsalio.learngrammar.ViewModel.ExamModel;
import com.belsalio.learngrammar.ViewModel.WordModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

    //数据库名称
    private static final String DB_NAME = "db1209.db";
    private String filePath;
    //数据库版本
    private static final int DB_VERSION = 3;
    /**
     * Opened once in the constructor and reused by every query method below; it is never closed
     * here.
     */
    private SQLiteDatabase db;

    //初始化数据库链接
    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // The folder where getWritableDatabase() opens DB_NAME: the app's own databases directory.
        this.filePath = context.getDatabasePath(DB_NAME).getParent();
        System.out.println(filePath);
        // Must come before getWritableDatabase(), otherwise the helper would open or create the
        // file before the asset copy is in place.
        initExternalDB(context);// 初始化外部database数据库
        db = getWritableDatabase();
    }

    private void initExternalDB(Context context) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // 获取读取外部database文件的InputStream对象
            is = context.getAssets().open("databases/" + DB_NAME);
// 在系统的默认路径创建database文件夹
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
// 在filePath创建database文件
            File dbFile = new File(filePath, DB_NAME);
            SharedPreferences pref = context.getSharedPreferences(
                    "dbVersion", Context.MODE_PRIVATE);

            // Defaults to 1 when nothing is stored, so on a first install with DB_VERSION 3 the
            // check below sees 3 > 1 and copies; once 3 is stored, 3 > 3 is false and the existing
            // file is kept.
            int dbVersion = pref.getInt("dbVersion", 1);


            // Raising DB_VERSION is the only way shown to replace an existing file, and the copy
            // overwrites it completely, so changes written to the old file are lost.
            if (!dbFile.exists() || DB_VERSION > dbVersion) {
                // 如果此文件不存在或版本过旧就新建FileOutputStream对象
                fos = new FileOutputStream(dbFile);
                byte[] buffer = new byte[1024];
                int count = 0;
                // 读取外部database文件写到内部database文件中
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                    fos.flush();
                }
                // Reached only after the whole copy succeeds; an IOException mid-copy skips this,
                // so the version stays unrecorded and the next launch copies again.
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("dbVersion", DB_VERSION);
                editor.commit();

            }else{
                System.out.println("数据库已存在");
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }finally {
        // 释放流资源
            if(fos!=null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                if(is!=null){
                        is.close();}
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Calls the empty onCreate, so it changes nothing; version bumps are handled by the asset
        // copy instead.
        if (newVersion > oldVersion) {
            onCreate(sqLiteDatabase);
        }
    }


    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor query(String SQL, String... args) {
        return db.rawQuery(SQL, args);
    }

    public void exeSQL(String Sql) {
        db.execSQL(Sql);
    }

    public int getWordSuccess(){
        String strSQL = "SELECT PLAY from BUY_ST  ";
        Cursor cursor = db.rawQuery(strSQL, null);
        int result = 0;
        // Reads PLAY from the first row only, and returns 0 when the table has no rows.
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }

    public ArrayList<String> getRandExamList(){
        ArrayList<String> listID = new ArrayList<>();
        // Returns up to 10 IDs in random order, fewer if the table is smaller.
        String strSQL = "SELECT ID from SAFETY_TOPIC  ORDER BY  RANDOM() limit 10";
        Cursor cursor = db.rawQuery(strSQL, null);
        if (cursor.moveToFirst()) {
            do {
                listID.add(String.valueOf(cursor.getInt(0)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listID;
    }

    public String getExamGRADE(int par){
        String result = "暂未作答习题";
        String strSQL = "SELECT ECS,OCS from SAFETY_TOPIC_GRADE ";
        Cursor cursor = db.rawQuery(strSQL, null);
        // Every row overwrites result, so the last row's count wins; with no rows the default text
        // is returned. par 0 selects the wrong-answer count ECS, any other value the right-answer
        // count OCS.
        if (cursor.moveToFirst()) {
            do {
                if(par==0){
                    result = "答错：" + cursor.getInt(0) + " 道";
                }else{
                    result = "答对：" + cursor.getInt(1) + " 道";
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }

    public ArrayList<String> getExamListByTypID(String typID){
        ArrayList<String> listID = new ArrayList<>();
        // Rows whose TMP5 is '0' are excluded, and so are rows where TMP5 is NULL, since comparing
        // NULL with <> is never true in SQL.
        String strSQL = "SELECT ID from SAFETY_TOPIC WHERE TYP=? and TMP5<>'0' ORDER BY ID";
        Cursor cursor = db.rawQuery(strSQL, new String[]{typID});
        if (cursor.moveToFirst()) {
            do {
                listID.add(String.valueOf(cursor.getInt(0)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listID;
    }

    public ArrayList<String> getExamListBySc(){
        ArrayList<String> listID = new ArrayList<>();
        // Lists only questions whose BOOKMARK is 1.
        String strSQL = "SELECT ID from SAFETY_TOPIC WHERE BOOKMARK=1 ORDER BY ID";
        Cursor cursor = db.rawQuery(strSQL, null);
        if (cursor.moveToFirst()) {
            do {
                listID.add(String.valueOf(cursor.getInt(0)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listID;
    }

    public ArrayList<String> getExamList(){
        ArrayList<String> list = new ArrayList<>();
        String strSQL = "SELECT ID,TOPIC from SAFETY_TOPIC_TYPE   ORDER BY ID";
        Cursor cursor = db.rawQuery(strSQL, null);
        if (cursor.moveToFirst()) {
            do {
                // Builds display strings such as "3 -- topic" from the type's ID and topic text.
                list.add(cursor.getInt(0)+" -- "+cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<String> getStudyList(){
        ArrayList<String> list = new ArrayList<>();
        String strSQL = "SELECT ID,TOPIC from SAFETY_TOPIC_TYPE1   ORDER BY ID";
        Cursor cursor = db.rawQuery(strSQL, null);
        if (cursor.moveToFirst()) {
            do {
                // ID is selected for ordering only; just the topic text is returned.
                list.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<String> getStudyList2(String typ){
        ArrayList<String> list = new ArrayList<>();
        String strSQL = "SELECT ID,TOPIC from SAFETY_TOPIC_TYPE2  WHERE TYP = ?  ORDER BY ID";
        Cursor cursor = db.rawQuery(strSQL, new String[]{typ});
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<WordModel> getStudyWords(){
        ArrayList<WordModel> list = new ArrayList<>();
        WordModel model;
        // Returns up to 20 random words whose H is 0; the setters below follow the SELECT column
        // order by index.
        String strSQL = "SELECT ID, WORD,MS,TYP,S1,S2,ZW FROM Words  WHERE H =0 ORDER BY RANDOM() limit 20";
        Cursor cursor = db.rawQuery(strSQL, null);
        if (cursor.moveToFirst()) {
            do {
                model = new WordModel();
                model.setId(cursor.getString(0));
                model.setWord(cursor.getString(1));
                model.setMs(cursor.getString(2));
                model.setTyp(cursor.getString(3));
                model.setS1(cursor.getString(4));
                model.setS2(cursor.getString(5));
                model.setZw(cursor.getString(6));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ExamModel getExamFromID(String ID){
        ArrayList<String> list ;
        ExamModel model;
        String strSQL = "SELECT  A.ID,A.TOPIC,A.A,A.B,A.C,A.D,A.ANSWER,A.MS,A.BOOKMARK,A.TYP_MS,A.IS_OK " +
                "FROM SAFETY_TOPIC A   " +
                " WHERE   a.id= ? ORDER BY A.ID";
        Cursor cursor = db.rawQuery(strSQL, new String[]{ID});
        model = new ExamModel();
        // When no row matches, the method returns null rather than an empty model, so callers must
        // check for it.
        if (cursor.moveToFirst()) {
            model.setId(cursor.getString(0));
            model.setTopic(cursor.getString(1));
            model.setAnswer(cursor.getString(7));
            model.setSc(cursor.getInt(8));
            list = new ArrayList<>();
            // An option is added only when it is non-null, so the list can hold fewer than four
            // items and later options move up: with C NULL the list is [A, B, D].
            if(cursor.getString(2)!=null){
                list.add(cursor.getString(2));
            }
            if(cursor.getString(3)!=null){
                list.add(cursor.getString(3));
            }
            if(cursor.getString(4)!=null){
                list.add(cursor.getString(4));
            }
            if(cursor.getString(5)!=null){
                list.add(cursor.getString(5));
            }
            if(cursor.getString(6)!=null){
                model.setSelectA2D(cursor.getString(6));
            }
            model.setA2d(list);
        }else{
            model =null;
        }
        cursor.close();
        return model;
    }

}
