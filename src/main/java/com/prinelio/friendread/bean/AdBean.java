package com.prinelio.friendread.bean;

/**
 * One carousel entry of the recommendation page (banner_list). Nothing reads its fields yet.
 */
public class AdBean {
}
