package com.prinelio.friendread.bean;

/**
 * The new-user reward. Only its arrival matters to the caller, which reads no field of it.
 */
public class NewBiePackageBean {
}
