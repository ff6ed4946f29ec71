/*
 * Holds one node of a knowledge-point tree: the point's own text and question count, its parent's
 * id and name, its children as nodes of the same type, and three user counters. The children list
 * starts empty, so a walk over the tree stops at a leaf without a null check, unless a null list
 * is set. Nothing here keeps parentId in step with the children list; whoever builds the tree owns
 * that.
 */
package com.belnolio.lanxiong.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A knowledge point with its children and the user's counts on it.
 */
public class QueryKnowledgeInfo {
    private String id;
    private String parentId;
    private String parentKnowledgeName;
    private String knowledgeName;
    private String description;
    private int questionCount;
    private int sort;
    /**
     * Each child is a full QueryKnowledgeInfo, so the nesting is as deep as the data makes it.
     */
    private List<QueryKnowledgeInfo> childrenList = new ArrayList<>();
    /**
     * These three counters default to 0 and hold only what a caller sets; nothing here derives one
     * from the others.
     */
    private int numberall;
    private int truenumber;
    private int wrongnumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentKnowledgeName() {
        return parentKnowledgeName;
    }

    public void setParentKnowledgeName(String parentKnowledgeName) {
        this.parentKnowledgeName = parentKnowledgeName;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<QueryKnowledgeInfo> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<QueryKnowledgeInfo> childrenList) {
        this.childrenList = childrenList;
    }

    public int getNumberall() {
        return numberall;
    }

    public void setNumberall(int numberall) {
        this.numberall = numberall;
    }

    public int getTruenumber() {
        return truenumber;
    }

    public void setTruenumber(int truenumber) {
        this.truenumber = truenumber;
    }

    public int getWrongnumber() {
        return wrongnumber;
    }

    public void setWrongnumber(int wrongnumber) {
        this.wrongnumber = wrongnumber;
    }
}
