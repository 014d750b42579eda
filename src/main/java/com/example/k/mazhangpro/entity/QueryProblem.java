/*
 * Bean for one question entry: an id, an asked title and asked content, a separate content text,
 * and a question type with its type name. Each field is a private String read and written through
 * a plain getter and setter, with no checks or conversion.
 */
package com.example.k.mazhangpro.entity;

public class QueryProblem {
    private String id;
    private String askTitle;
    private String askContent;
    private String content;
    /**
     * questionType and typeName are set independently, so nothing here keeps the two consistent
     * with each other.
     */
    private String questionType;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAskTitle() {
        return askTitle;
    }

    public void setAskTitle(String askTitle) {
        this.askTitle = askTitle;
    }

    public String getAskContent() {
        return askContent;
    }

    public void setAskContent(String askContent) {
        this.askContent = askContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
