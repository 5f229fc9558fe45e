/*
 * Keeps a tree of unread counters in which a node's total is its own count plus the totals of
 * every node in its child list. The total is worked out on each call rather than stored. read()
 * clears only the node's own count, so the drop shows up in every total that sums this node.
 */
package com.yy.mobile.ui;

import java.util.List;

public class BadgeNode {
    private BadgeNode parent;
    private List<BadgeNode> child;
    private int unReadCount;
    private int style;

    public BadgeNode getParent() {
        return parent;
    }

    public void setParent(BadgeNode parent) {
        this.parent = parent;
    }

    public List<BadgeNode> getChild() {
        return child;
    }

    public void setChild(List<BadgeNode> child) {
        this.child = child;
    }

    public int getUnReadCount() {
        // Recurses down the child list on every call. For example, an own count of 2 with children
        // totalling 1 and 3 gives 6, and a null or empty list adds 0.
        int childBadgeCount = 0;
        if (child != null && !child.isEmpty()) {
            for (BadgeNode badgeNode : child) {
                childBadgeCount += badgeNode.getUnReadCount();
            }
        }
        return unReadCount + childBadgeCount;
    }

    public void setUnReadCount(int count) {
        this.unReadCount = count;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void reportParentRead(BadgeNode node) {
        if (null != node) {
            this.unReadCount -= node.getUnReadCount();
        }
    }

    /**
     * Ancestors' totals sum their children's, so they drop by what this node held, and its
     * children keep theirs.
     */
    public void read() {
        reportParentRead(this);
        this.unReadCount = 0;
    }
}
