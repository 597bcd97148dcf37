/*
 * A plain holder, filled field by field through setters after the empty constructor; each field
 * stays null (sc stays 0) until its setter runs.
 */
package com.belsalio.learngrammar.ViewModel;

import java.util.ArrayList;

/**
 * Holds one row of SAFETY_TOPIC as read by getExamFromID. answer holds the explanation (MS) and
 * selectA2D the letter of the right option (ANSWER).
 */
public class ExamModel {
    private String id;  //ID
    private String topic;//题目
    private String answer;//解析
    private String selectA2D;//答案字母
    /**
     * sc has a setter but no getter, so nothing outside this class can read it.
     */
    private int sc;//收藏
    /**
     * The setter keeps the caller's list by reference, so later changes to that list show through
     * getA2d.
     */
    private ArrayList<String> a2d;//选项 A-D

    public ExamModel(){}
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSelectA2D() {
        return selectA2D;
    }

    public void setSelectA2D(String selectA2D) {
        this.selectA2D = selectA2D;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    public ArrayList<String> getA2d() {
        return a2d;
    }

    public void setA2d(ArrayList<String> a2d) {
        this.a2d = a2d;
    }
}
