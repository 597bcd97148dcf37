/*
 * Holds one word row for study: the word, its phonetic text, two example sentences, its group and
 * its Chinese meaning. It is created empty and filled one field at a time through setters. Every
 * field stays null until it is set.
 */
package com.belsalio.learngrammar.ViewModel;

public class WordModel {
    private String id;  //ID
    private String word;//单词
    private String ms;//音标
    private String s1;//例句一
    private String s2;//例句二
    private String typ;//组
    private String zw;//中文

    /**
     * Needed because the database helper creates the object empty and then fills each field with a
     * setter.
     */
    public WordModel(){}
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public String getS2() {
        return s2;
    }

    public void setS2(String s2) {
        this.s2 = s2;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getZw() {
        return zw;
    }

    public void setZw(String zw) {
        this.zw = zw;
    }
}
