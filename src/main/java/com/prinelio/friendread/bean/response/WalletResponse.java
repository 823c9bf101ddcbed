package com.prinelio.friendread.bean.response;

/**
 * The user's wallet page, handed whole to the wallet screen, which reads no field of it yet.
 */
public class WalletResponse {
}
