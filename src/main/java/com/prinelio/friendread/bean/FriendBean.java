package com.prinelio.friendread.bean;

/**
 * One invited friend in the friend list. The list screen reads no field of it yet.
 */
public class FriendBean {
}
