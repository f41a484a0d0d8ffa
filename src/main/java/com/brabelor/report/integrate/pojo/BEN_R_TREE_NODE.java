/*
 * A mutable tree node bean: id, name, text and parent id start null, leaf and expanded start
 * false, level starts 0, and the children list starts as an empty ArrayList held by the node, so a
 * builder can call getChildren().add(...) without creating the list first.
 */
package com.brabelor.report.integrate.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a port or asset type tree; children start empty so that a tree can be built by adding
 * to them.
 */
public class BEN_R_TREE_NODE {
    private String id;
    private String name;
    private String text;
    /**
     * Only a stored value: nothing here links it to another node's children list, so the code that
     * builds the tree must keep the two consistent.
     */
    private String parentId;
    private boolean leaf;
    private boolean expanded;
    /**
     * Set by whoever builds the tree; the servlet test expects 1 on a top node and 3 on a port two
     * levels below it.
     */
    private int level;
    /**
     * setChildren replaces the list with whatever it is given, null included, and getChildren then
     * returns null, so adding through it fails.
     */
    private List<BEN_R_TREE_NODE> children = new ArrayList<BEN_R_TREE_NODE>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean getLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<BEN_R_TREE_NODE> getChildren() {
        return children;
    }

    public void setChildren(List<BEN_R_TREE_NODE> children) {
        this.children = children;
    }
}
