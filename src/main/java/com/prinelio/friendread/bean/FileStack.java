/*
 * Keeps a last-in-first-out stack of directory snapshots, each holding a path, its file list and a
 * scroll offset. It is a singly linked list whose head is the top. push prepends a node and pop
 * unlinks the head, so both run in constant time and count always equals the number of nodes.
 */
package com.prinelio.friendread.bean;

import java.io.File;
import java.util.List;

/**
 * 栈
 */

public class FileStack {

    /**
     * 栈顶
     */
    private Node node = null;
    /**
     * 栈的大小
     */
    private int count = 0;

    /**
     * 压栈，忽略null
     */
    public void push(FileSnapshot fileSnapshot){
        // Null snapshots are dropped before count changes, so no stored value is null and a null
        // from pop always means the stack is empty.
        if (fileSnapshot == null)
            return;
        Node newNode = new Node();
        newNode.fileSnapshot = fileSnapshot;
        newNode.next = node;
        node = newNode;
        count++;
    }

    /**
     * 出栈，栈为空时返回null
     */
    public FileSnapshot pop(){
        if (node == null)
            return null;
        FileSnapshot fileSnapshot = node.fileSnapshot;
        node = node.next;
        count--;
        return fileSnapshot;
    }

    public int getSize() {
        return count;
    }

    /**
     * 状态、快照
     */
    public static class FileSnapshot{

        /**
         * 路径
         */
        public String filePath;

        /**
         * 路径下的文件集合
         */
        public List<File> files;

        /**
         * rv滚动的距离
         */
        public int scrollOffset;
    }

    /**
     * 节点
     */
    public class Node{

        /**
         * 当前的节点
         */
        FileSnapshot fileSnapshot;
        /**
         * 往下的节点
         */
        Node next;
    }
}
